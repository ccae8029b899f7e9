package com.fenvelia.mobilock.nuovo.sdk.internal.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import java.io.IOException
import java.util.concurrent.Executors

/**
 * An alarm receiver whose work (onRunAsync) runs off the main thread while the broadcast is kept
 * alive; retryCount and shouldRetry help an alarm retry a failed server call.
 */
abstract class BaseAlarm : BroadcastReceiver() {
    var retryCount = 0

    abstract fun onRunAsync(context: Context?, intent: Intent?)

    override fun onReceive(context: Context, intent: Intent) {
        val result = goAsync()
        executor.execute {
            try {
                onRunAsync(context, intent)
            } catch (e: Exception) {
                Log2.error(e, "Exception in alarm %s", javaClass.simpleName)
            } finally {
                result.finish()
            }
        }
    }

    /** Retry on network errors and server errors (5xx), never on 4xx, at most MAX_RETRIES times. */
    fun shouldRetry(statusCode: Int, t: Throwable?): Boolean {
        if (retryCount >= MAX_RETRIES) return false
        return t is IOException || statusCode >= 500 || (statusCode == -1 && t != null)
    }

    companion object {
        const val MAX_RETRIES = 3
        private val executor = Executors.newSingleThreadExecutor()
    }
}
