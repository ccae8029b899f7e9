package com.bravirex.sdk_components.crash_reporter.reporter

/**
 * Reports the SDK's crashes and handled failures.
 */
interface CrashReporter {
    fun registerUncaughtExceptionHandler()
    fun unregisterUncaughtExceptionHandler()
    fun report(thread: Thread, throwable: Throwable)
}
