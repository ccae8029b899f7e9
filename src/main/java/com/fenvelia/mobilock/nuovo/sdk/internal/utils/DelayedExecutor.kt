package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs tasks on a small background pool, now or after a delay.
 */
object DelayedExecutor {
    private val executor = Executors.newScheduledThreadPool(2)

    private fun guarded(task: Runnable) = Runnable {
        try {
            task.run()
        } catch (e: Throwable) {
            Log2.error(e, "Exception in scheduled task")
        }
    }

    fun schedule(delay: Long, unit: TimeUnit, task: Runnable) {
        executor.schedule(guarded(task), delay, unit)
    }

    fun schedule(delay: Long, unit: TimeUnit, task: () -> Unit) = schedule(delay, unit, Runnable(task))

    fun run(delay: Long, unit: TimeUnit, task: Runnable) = schedule(delay, unit, task)

    fun execute(task: Runnable) {
        executor.execute(guarded(task))
    }

    fun execute(delay: Long, unit: TimeUnit, task: Runnable) = schedule(delay, unit, task)
}
