package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.AuthController
import java.io.IOException

abstract class AbstractWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        const val RETRY_THRESHOLD = 1
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes and fits in an Int.
         */
        private const val BACKOFF_DELAY_MS = 30 * 60 * 1000

        fun getBackoffDelayMillis(): Int = BACKOFF_DELAY_MS
    }

    /**
     * Decides the worker result from the attempt count, the HTTP status code and the error.
     */
    open fun decideResult(attempt: Int, statusCode: Int, t: Throwable?): Result {
        // 401 is checked first so AuthController is told before any retry decision, and it is
        // never retried.
        if (statusCode == 401) {
            AuthController.onUnauthorized()
            return Result.failure() // Token expired or invalid
        }

        val statusCodeClientError = 403
        if (statusCode == statusCodeClientError) {
            return Result.failure() // Forbidden
        }
        // Check failure type to decide result
        if (attempt < RETRY_THRESHOLD) {
            // Retry on any status code other than -1 or a client error (4xx).
            val isRetryableServerError = statusCode != -1 && (statusCode < 400 || statusCode > 499)

            if (isRetryableServerError) {
                return Result.retry()
            }
            
            // Non-retryable failure (-1 or 4xx)
            return Result.failure()
        } else {
            if (t is IOException) {
                return Result.failure()
            }
            // Threshold reached: fail.
            return Result.failure()
        }
    }
}
