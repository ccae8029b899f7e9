/*
 * Subscriber for push token registration that ignores every response, including HTTP error
 * responses, and logs only thrown errors.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import retrofit2.Response
import rx.Subscriber

class RegistrationResultObserver : Subscriber<Response<*>>() {

    override fun onCompleted() = Unit

    override fun onError(e: Throwable) {
        Log2.error("@@Push Failed to updated token")
    }

    override fun onNext(response: Response<*>) = Unit
}
