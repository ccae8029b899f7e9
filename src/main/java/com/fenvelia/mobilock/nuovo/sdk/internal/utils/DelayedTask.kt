package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.os.Handler
import android.os.Looper
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

/**
 * A task for DelayedExecutor: run() does execute() on the executor's thread and then show2() on
 * the main thread; an exception goes to onError.
 */
abstract class DelayedTask : Runnable {
    override fun run() {
        try {
            execute()
            Handler(Looper.getMainLooper()).post {
                try {
                    show2()
                } catch (e: Throwable) {
                    onError(e)
                }
            }
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** The work, on a background thread. */
    open fun execute() {}

    /** The part that touches the UI, on the main thread. */
    protected open fun show2() {}

    open fun onError(e: Throwable) {
        Log2.error(e, "Exception in delayed task")
    }
}
