/*
 * Hands each Retrofit Response, whatever its body type, to the fragment's successEmail.
 */
package com.obvaza.app.ui.smscode

import retrofit2.Response

class SmsCodeFragmentOnViewCreated9SuccessEmail(private val fragment: SmsCodeFragment) : Function1<@ParameterName(name = "it") Response<*>, Unit> {
    override fun invoke(it: Response<*>) {
        fragment.successEmail(it)
    }
}
