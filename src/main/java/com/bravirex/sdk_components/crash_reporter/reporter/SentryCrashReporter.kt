package com.bravirex.sdk_components.crash_reporter.reporter

import android.app.Application
import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.NoOpHub
import io.sentry.SentryOptions

/**
 * Sends the SDK's crashes to Sentry through a Hub of its own, so the host app's Sentry set-up is
 * left alone. Each event carries the running verification's ids. The project's DSN is not part of
 * this tree: with an empty DSN Sentry stays disabled and nothing is sent.
 */
internal class SentryCrashReporter(
    private val application: Application,
    private val prefetchDataHolder: PrefetchDataHolder,
    dsn: String = ""
) : CrashReporter {

    private val hub: IHub = if (dsn.isEmpty()) {
        NoOpHub.getInstance()
    } else {
        Hub(SentryOptions().apply {
            this.dsn = dsn
            release = Constants.appVersion
            isEnableUncaughtExceptionHandler = false
        })
    }

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun registerUncaughtExceptionHandler() {
        if (previousHandler != null) return
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        previousHandler = previous
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            report(thread, throwable)
            hub.flush(FLUSH_TIMEOUT_MILLIS)
            previous?.uncaughtException(thread, throwable)
        }
    }

    override fun unregisterUncaughtExceptionHandler() {
        previousHandler?.let { Thread.setDefaultUncaughtExceptionHandler(it) }
        previousHandler = null
    }

    override fun report(thread: Thread, throwable: Throwable) {
        hub.configureScope { scope ->
            scope.setTag("thread", thread.name)
            scope.setTag("package", application.packageName)
            prefetchDataHolder.prefetchedData?.let { scope.setTag("verificationId", it.verificationId) }
            prefetchDataHolder.flowId?.let { scope.setTag("flowId", it) }
        }
        hub.captureException(throwable)
    }

    private companion object {
        const val FLUSH_TIMEOUT_MILLIS = 2_000L
    }
}
