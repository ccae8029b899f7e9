/*
 * Passes each Retrofit Response, whatever its body type, straight to the fragment's successEmail.
 */
package com.obvaza.app.ui.createcredit.smspincode

import retrofit2.Response

internal class SmsPinCodeEmailResponseHandler91(
        private val fragment:             SmsPinCodeFragment
    ) : Function1<Response<*>, Unit> {
        override fun invoke(p0: Response<*>) {
            fragment.successEmail(p0)
        }
    }
