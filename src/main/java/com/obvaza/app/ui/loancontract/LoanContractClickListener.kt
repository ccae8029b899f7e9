/*
 * Maps a click on one of the loan contract screen's controls to a fragment or view model action,
 * chosen by the index given at construction.
 */
package com.obvaza.app.ui.loancontract

import android.view.View
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanBottomSheet

class LoanContractClickListener(
    private val fragment: LoanContractFragment,
    private val index: Int
) : View.OnClickListener {

    // Runs the contract action selected by index
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val credit = fragment.credit
                val preApprovedLoanBottomSheet = PreApprovedLoanBottomSheet().apply {
                    this.credit = credit

                    // Back presses and outside taps do not dismiss the sheet.
                    isCancelable = false
                }
                // If the fragment has no activity, the sheet is not shown.
                fragment.activity?.supportFragmentManager?.let {
                    preApprovedLoanBottomSheet.show(it, "MY_BOTTOM_SHEET_DETAILS")
                }
            }

            // Does nothing while the fragment's credit is null.
            1 -> fragment.credit?.let { credit ->
                fragment.viewModel.accept(credit)
            }

            2 -> fragment.viewModel.rejectLoan()
            3 -> fragment.viewModel.getObvazaContract()
            4 -> fragment.viewModel.getCoverPaymentSchedule()
            else -> fragment.viewModel.getPromissoryNote()
        }
    }
}
