/*
 * Checks how AbstractWorker.decideResult maps an attempt count, an HTTP status and an optional
 * exception to a WorkManager Result. A minimal subclass is built with hand-made WorkerParameters,
 * and its doWork is never run. Each test calls decideResult directly, so only that decision and
 * its effect on ActivationState are covered. SdkTestKit.attach runs first so the SDK singleton has
 * a context, a bus and empty preferences.
 */
package com.fenvelia.mobilock.nuovo.sdk

import activation.ActivationState
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.AbstractWorker
import obvaza.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AbstractWorkerTest {
    /**
     * A concrete subclass, so AbstractWorker can be instantiated; the result of its doWork plays
     * no part in these tests.
     */
    private class TestWorker(params: WorkerParameters) :
        AbstractWorker(org.robolectric.RuntimeEnvironment.getApplication(), params) {
        override fun doWork(): Result = Result.success()
    }

    private lateinit var worker: TestWorker

    @Before
    fun setUp() {
        SdkTestKit.attach()
        // Zero run attempts and generation; the executor, task executor, worker factory and
        // updaters only fill the constructor's slots.
        worker = TestWorker(
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                Executors.newSingleThreadExecutor(), fake<TaskExecutor>(emptyMap()),
                WorkerFactory.getDefaultWorkerFactory(), fake<ProgressUpdater>(emptyMap()),
                fake<ForegroundUpdater>(emptyMap()))
        )
    }

    @Test
    fun unauthorizedFailsAndDropsTheActivation() {
        ActivationState.setToken("token")

        // A 401 fails the work and also drops the token set above, so ActivationState then reports
        // inactive.
        assertEquals(Result.failure(), worker.decideResult(0, 401, null))
        assertFalse(ActivationState.isActive())
    }

    @Test
    fun forbiddenFailsWithoutRetry() {
        assertEquals(Result.failure(), worker.decideResult(0, 403, null))
    }

    @Test
    fun aServerErrorIsRetriedOnceThenFails() {
        assertEquals(Result.retry(), worker.decideResult(0, 500, null))
        // The same 500 that is retried at attempt 0 fails once the attempt count reaches
        // RETRY_THRESHOLD.
        assertEquals(Result.failure(), worker.decideResult(AbstractWorker.RETRY_THRESHOLD, 500, null))
    }

    @Test
    fun clientErrorsAndMissingResponsesAreNotRetried() {
        assertEquals(Result.failure(), worker.decideResult(0, 404, null))
        // A status of -1 with an IOException is the no-response case; it fails at attempts 0 and 1
        // alike, unlike a 500.
        assertEquals(Result.failure(), worker.decideResult(0, -1, IOException("offline")))
        assertEquals(Result.failure(), worker.decideResult(1, -1, IOException("offline")))
    }
}
