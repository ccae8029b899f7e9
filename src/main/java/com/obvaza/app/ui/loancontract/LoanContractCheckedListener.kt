/*
 * Sends every checked-state change of the button to the fragment's updateButtonState, whatever
 * index the listener was built with.
 */
package com.obvaza.app.ui.loancontract

import android.widget.CompoundButton

class LoanContractCheckedListener(
    private val fragment: LoanContractFragment,
    private val index: Int,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (index) {
            0 -> fragment.updateButtonState()
            else -> fragment.updateButtonState()
        }
    }
}
