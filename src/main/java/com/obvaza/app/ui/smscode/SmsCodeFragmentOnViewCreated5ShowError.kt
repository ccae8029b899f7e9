/*
 * Sends each error message, together with its nullable exception, to showErrorMessage on the
 * fragment, unchanged.
 */
package com.obvaza.app.ui.smscode

class SmsCodeFragmentOnViewCreated5ShowError(private val fragment: SmsCodeFragment) :
    Function2<@ParameterName(name = "message") String, @ParameterName(name = "exception") Exception?, Unit> {
    override fun invoke(message: String, exception: Exception?) {
        fragment.showErrorMessage(message, exception)
    }
}
