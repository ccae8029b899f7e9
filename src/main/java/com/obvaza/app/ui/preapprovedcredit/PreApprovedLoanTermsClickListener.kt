/*
 * Routes clicks on the loan terms screen by kind. A kind of 0 accepts the loan and 1 rejects it
 * through the fragment's view model. A kind of 2 opens a details bottom sheet for the fragment's
 * credit, and any other value navigates back.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.view.View
import androidx.navigation.fragment.findNavController

class PreApprovedLoanTermsClickListener(
    private val fragment: PreApprovedLoanTermsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.acceptLoan()
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.rejectLoan()
            }
            2 -> {
                val credit = fragment.credit

                val bottomSheet = PreApprovedLoanBottomSheet()
                bottomSheet.credit = credit
                // With cancelable off, a back press or a tap outside does not close the sheet.
                bottomSheet.setCancelable(false)
                // If the fragment has no activity, the call chain yields null and the sheet is not
                // shown.
                fragment.activity?.supportFragmentManager?.let {
                    bottomSheet.show(it, "MY_BOTTOM_SHEET_DETAILS")
                }
            }
            else -> fragment.findNavController()
                .navigateUp()
        }
    }
}
