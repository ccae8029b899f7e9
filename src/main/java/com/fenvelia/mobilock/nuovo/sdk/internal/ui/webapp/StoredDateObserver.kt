/*
 * Receives the outcome of the background save of a used unlock code and the next lock date,
 * logging that lock time with the code masked on success, and ignoring subscription and errors.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

class StoredDateObserver(private val lockTime: Long,
                         private val code: String?) : SingleObserver<Any>{

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        Log2.i("Stored the next lock date %d, and code to store %s", lockTime, if (code == null) null else "****")
    }

    override fun onError(e: Throwable) {

    }
}
