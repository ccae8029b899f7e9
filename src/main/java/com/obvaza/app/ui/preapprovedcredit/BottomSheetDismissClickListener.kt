/*
 * Dismisses the bottom sheet's dialog on click; every value of kind leads to the same dismissal.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.view.View

class BottomSheetDismissClickListener(
    private val sheet: PreApprovedLoanBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> sheet.requireDialog().dismiss()
            else -> sheet.requireDialog().dismiss()
        }
    }
}
