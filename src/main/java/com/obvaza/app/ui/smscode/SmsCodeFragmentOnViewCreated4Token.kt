/*
 * On each Unit event, calls getHMSRegistrationToken on the fragment.
 */
package com.obvaza.app.ui.smscode

class SmsCodeFragmentOnViewCreated4Token(private val fragment: SmsCodeFragment) : Function1<@ParameterName(name = "it") Unit, Unit> {
    override fun invoke(it: Unit) {
        fragment.getHMSRegistrationToken()
    }
}
