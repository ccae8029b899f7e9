/*
 * On each event, clears any code typed into the OTP field and then shows the resend options,
 * whatever the Boolean value is.
 */
package com.obvaza.app.ui.smscode

class SmsCodeFragmentOnViewCreated8Resend(
    private val fragment: SmsCodeFragment
) : Function1<@ParameterName(name = "it") Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.binding.etOtp.text?.clear()
        fragment.showResendOptions()
    }
}
