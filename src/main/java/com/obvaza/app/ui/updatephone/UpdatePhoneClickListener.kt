/*
 * Routes update-phone screen clicks by the constructor id. The routes are a WhatsApp code request,
 * an email code request, a local resend restart, or the update confirmation for any other id. Each
 * branch only delegates to the fragment or its smsPinCodeViewModel.
 */
package com.obvaza.app.ui.updatephone

import android.view.View
import com.obvaza.app.state.ViewModelResult

class UpdatePhoneClickListener(
        private val fragment: UpdatePhoneFragment,
        private val id: Int,
) : View.OnClickListener {

    companion object {
        private const val ZERO = 0
        private const val ONE = 1
        private const val TWO = 2
    }

    override fun onClick(view: View?) {
        when(id) {
            ZERO -> {
                // Uses the phone from the navigation arguments, not fragment.phone.
                fragment.smsPinCodeViewModel.sendWhatsAppCode(fragment.navArgs.phone)
            }
            ONE -> {
                // Both phone and pendingCode must be set before this click, since either null
                // throws here.
                fragment.smsPinCodeViewModel.senEmailCode(fragment.phone!!, fragment.pendingCode!!)
            }
            TWO -> {
                // The resend is marked successful without a new request, and then the countdown
                // restarts.
                fragment.smsPinCodeViewModel.resendResult.value = ViewModelResult.Success(Unit)
                fragment.showResendOption()
            }
            else -> {
                fragment.confirmUpdate()
            }
        }
    }
}
