/*
 * Handles clicks on the code screen by index: 0 submits the entered code, 1 asks for a WhatsApp
 * code, and any other index asks for an email code.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import android.view.View

class SmsPinCodeLoanClickListener(
    private val fragment: SmsPinCodeLoanFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.submitOtp()
            // Throws if userContact is still null.
            1 -> fragment.viewModel.sendWhatsAppCode(fragment.userContact!!)

            else -> {
                fragment.viewModel.senEmailCode(
                    fragment.userContact!!,
                    fragment.personId!!
                )
            }
        }

    }
}
