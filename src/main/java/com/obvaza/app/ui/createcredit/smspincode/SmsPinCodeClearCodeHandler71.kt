/*
 * Clears the OTP field and then shows the resend timer; the Boolean argument is ignored, so both
 * values act the same.
 */
package com.obvaza.app.ui.createcredit.smspincode

internal class SmsPinCodeClearCodeHandler71(
        private val fragment:             SmsPinCodeFragment
    ) : Function1<Boolean, Unit> {
        override fun invoke(p0: Boolean) {
            fragment.binding.etOtp.text?.clear()
            fragment.showResendTimer()
        }
    }
