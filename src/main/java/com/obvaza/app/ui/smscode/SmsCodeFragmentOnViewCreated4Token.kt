package com.obvaza.app.ui.smscode

/**
 * On each trigger, has the fragment request its registration token via getHMSRegistrationToken,
 * unless the device is already registered (the code's result delivered again back from the terms).
 */
class SmsCodeFragmentOnViewCreated4Token(private val fragment: SmsCodeFragment) : Function1<@ParameterName(name = "it") Unit, Unit> {
    override fun invoke(it: Unit) {
        if (fragment.smsCodeViewModel.updateDeviceResult.value == null) fragment.getHMSRegistrationToken()
    }
}
