/*
 * Runs a background job that records when it ran, keeps the location-collection alarm in step with
 * two stored flags, forces a one-shot sync, and sends a ping to the server when asked to or when
 * the last successful ping is old enough. A private PingScheduler enqueues the job with
 * WorkManager under two unique names: one for an immediate run and one for the delayed next run,
 * each replacing pending work of the same name. When WorkManager throws, each scheduling path
 * falls back to NuovoPingAlarm. The timestamp that doWork stores at its start is what
 * scheduleNextPing reads to pick its delay.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.alarms.LocationCollectionAlarm
import com.fenvelia.mobilock.nuovo.sdk.internal.alarms.NuovoHeartbeatAlarm
import com.fenvelia.mobilock.nuovo.sdk.internal.alarms.NuovoPingAlarm
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoPingRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceIdentity
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceStateChecker
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.scottyab.rootbeer.RootBeer
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.concurrent.TimeUnit

class NuovoPingWorker(context: Context, workerParams: WorkerParameters) :
    AbstractWorker(context, workerParams) {

    /**
     * Holds no state; the single instance lives in the companion, and all public entry points go
     * through it.
     */
    private class PingScheduler {
        /**
         * Enqueues an immediate run under runtimeWorkName, passing both flags as input data; with
         * REPLACE, a second call before the first run starts supersedes it.
         */
        fun scheduleOneTime(pingNow: Boolean = true, postBoot: Boolean = false) {
            try {
                Log2.info("Scheduling a One Time NuovoPingWorker")

                // NOT_REQUIRED lets the job start offline; a failed network call is then handled
                // inside doWork instead of the job waiting for a connection.
                val networkTypeConstraints =
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()

                val data = Data.Builder()
                    .putBoolean("key_ping_now", pingNow)
                    .putBoolean("key_post_boot", postBoot)
                    .build()

                val pingWorkRequest =
                    OneTimeWorkRequest.Builder(NuovoPingWorker::class.java)
                        .setConstraints(networkTypeConstraints)
                        .setInputData(data)
                        .build()

                WorkManager.getInstance(Nuovo.INSTANCE.context()).enqueueUniqueWork(
                    runtimeWorkName,
                    ExistingWorkPolicy.REPLACE, pingWorkRequest
                )
            } catch (e: Exception) {
                Log2.info("Exception while scheduling a one-off NuovoPingWorker %s, so scheduling alarm", e.localizedMessage)
                // The alarm receives the same two flags, so the fallback keeps the caller's
                // intent.
                NuovoPingAlarm.scheduleAlarm(pingNow, postBoot)
            }
        }

        /**
         * Exceptions are swallowed, so callers get no signal whether the cancellation took effect.
         */
        fun cancelScheduledWork() {
            try {
                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .cancelUniqueWork(scheduleWorkName)
            } catch (exception: Exception) {
            }
        }

        /**
         * Cancels both unique works, so neither the delayed nor the immediate run is left pending.
         */
        fun cancelRuntimeWork() {
            cancelScheduledWork()
            try {
                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .cancelUniqueWork(runtimeWorkName)
            } catch (exception: Exception) {
            }
        }

        fun scheduleNextPing() {
            try {
                // Clears any pending delayed run first; the REPLACE below also covers this, so
                // exactly one delayed run stays queued.
                cancelScheduledWork()
                // With no stored run time the default is now, which yields a full five-minute
                // delay.
                val lastExecutedTime =
                    PreferenceStore.getLong("last_ping_worker_executed", System.currentTimeMillis())

                val calendar = Calendar.getInstance()

                val timeInMillis: Long = calendar.timeInMillis

                // Count from the last worker run unless it is more than 5 minutes old
                val delta = if (TimeUnit.MILLISECONDS.toMinutes(timeInMillis - lastExecutedTime) > 5) {
                    timeInMillis
                } else {
                    lastExecutedTime
                }

                val nextMin = 5

                calendar.apply {
                    setTimeInMillis(delta)
                    add(Calendar.MINUTE, nextMin)
                }

                // Example: last run 2 minutes ago gives delta equal to that run, so next is run
                // time plus 5 minutes and diff is 3 minutes (180 s). Last run 10 minutes ago gives
                // delta equal to now, so diff is 300 s.
                val diff = calendar.getTimeInMillis() - timeInMillis

                // Conversion truncates, so a diff of 179,900 ms becomes 179 seconds.
                val delaySeconds =
                    TimeUnit.MILLISECONDS.toSeconds(diff)

                val networkTypeConstraints =
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()

                // No input data is set, so the delayed run reads key_ping_now as false and pings
                // only when the elapsed-time test in doWork says so.
                val pingWorkRequest =
                    OneTimeWorkRequest.Builder(NuovoPingWorker::class.java)
                        .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                        .setConstraints(networkTypeConstraints)
                        .build()

                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .enqueueUniqueWork(scheduleWorkName, ExistingWorkPolicy.REPLACE, pingWorkRequest)

                Log2.info("Scheduled PingWorker for next")

                // Makes sure the heartbeat alarm exists whenever the next ping is set up through
                // WorkManager.
                if (!NuovoHeartbeatAlarm.scheduler.isScheduled()) {
                    NuovoHeartbeatAlarm.scheduler.schedule()
                }
            } catch (e: Exception) {
                Log2.info("Exception while schedule PingWorker for schedule for next - %s, so scheduling alarm", e.localizedMessage)
                // Alarm fallback for the delayed path; the heartbeat check above is skipped on
                // this path.
                NuovoPingAlarm.scheduleNextPing()
            }
        }
    }

    override fun doWork(): Result {
        var result: Result
        Log2.info("NuovoPingWorker : doWork of NuovoPingWorker executing")
        // Stored before any other step, so a reschedule triggered during this run counts five
        // minutes from this run's start.
        PreferenceStore.putLong("last_ping_worker_executed", System.currentTimeMillis())

        val pingNow = inputData.getBoolean("key_ping_now", false)

        // Location collection stays scheduled only while both flags are true; otherwise any
        // pending alarm is cancelled.
        if (PreferenceStore.getBoolean("should_sync_location", false)
            && PreferenceStore.getBoolean("tos_location_consent_accepted", false)) {
            LocationCollectionAlarm.apply {
                if (isScheduled()) {
                    scheduleNext()
                } else {
                    scheduleOneSecond()
                }
            }
        } else {
            LocationCollectionAlarm.cancelAlarm()
        }

        // The sync is forced on every run, whether or not a ping follows.
        SyncManager.forceOneShotSync()


        // A value of -1 means no successful ping was ever recorded, which always leads to a ping.
        val lastPingTimeInMillis = PreferenceStore.getLong("last_ping_to_server", -1)
        val shouldSkipPing =
            if (lastPingTimeInMillis != -1L) {
                val calendar = Calendar.getInstance()
                val timeDiff = calendar.timeInMillis - lastPingTimeInMillis
                val timeDiffInMins = TimeUnit.MILLISECONDS.toMinutes(timeDiff)

                Log2.info("NuovoPingWorker : last ping before %s minutes", timeDiffInMins)

                var settings: SyncSettings? = null
                try {
                    // A failure here leaves settings null, so only the 55-minute test below
                    // decides.
                    settings = SyncSettings.basicSettingsOnCallingThread
                } catch (exception: java.lang.Exception) {
                }

                // We first we check with the 55 min then we check if we should use fixed time ping
                timeDiffInMins > 55 || settings?.let {
                    // Example: last ping 30 minutes ago sends a ping only when settings exist and
                    // the fixed-time flow is off; at 56 minutes the ping is sent regardless.
                    // Truncation means 55 minutes 59 seconds still counts as 55.
                    !SyncManager.shouldUseFixedTimePingFlow(it)
                } == true
            } else {
                true
            }

        if (pingNow || shouldSkipPing) {
            Log2.info("NuovoPingWorker : Sending a Ping to Server")
            // Paired with onPingServerCompleted on both the response path and the exception path.
            PolicyManager.onPingServerStarted()

            val pingRequest = NuovoPingRequest(
                Nuovo.INSTANCE.isLocked())

            try {
                // Throwable is caught, so a failing root check leaves the flag unset but the ping
                // still goes out.
                pingRequest.setRooted(RootBeer(Nuovo.instance().context()).isRooted())
            } catch (e: Throwable) {
                Log2.info("NuovoPingWorker : Exception while getting rooted status - %s", e.localizedMessage)
            }

            try {
                // A device that is not an admin agent reports state 0; otherwise the state comes
                // from settings, and if those are null the request keeps whatever deviceState it
                // was built with.
                if (!DeviceStateChecker.isAdminAgent()) {
                    pingRequest.deviceState = 0
                } else {
                    SyncSettings.basicSettingsOnCallingThread?.let {
                        pingRequest.deviceState = it.currentDeviceState()
                    }
                }
            } catch (exception: java.lang.Exception) {

            }

            val apiClient = (Nuovo.instance() as NuovoInternal).api()
            val call = apiClient.nuovoPing(pingRequest)
            try {
                // A null call fails here with an exception that the catch below turns into a
                // failed attempt.
                val response = call!!.execute()
                // Called before the status check, so completion is reported for failed responses
                // too.
                PolicyManager.onPingServerCompleted()
                if (response.isSuccessful) {
                    Log2.info("NuovoPingWorker : ping successful")
                    // Updated only on success, so failed pings keep the 55-minute clock running
                    // from the last good one.
                    PreferenceStore.putLong(
                        "last_ping_to_server",
                        System.currentTimeMillis())
                    PreferenceStore.putInt("last_ping_state_synced",
                        pingRequest.deviceState
                    )
                    result = Result.success()
                } else {
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // A 401 cancels both the immediate and the delayed unique work; the result
                        // is still decided below.
                        scheduler.cancelRuntimeWork()
                    }
                    // Passes the attempt count and HTTP code with no exception.
                    result = decideResult(runAttemptCount, response.code(), null)
                }
            } catch (e: Exception) {
                PolicyManager.onPingServerCompleted()
                // Code -1 marks that no HTTP response was received.
                result = decideResult(runAttemptCount, -1, e)
            }
        } else {
            result = Result.success()
        }

        // Queued on every path that reaches here, five seconds after this run, whatever the ping
        // outcome.
        DelayedExecutor.execute(5L, TimeUnit.SECONDS, AlarmSwitchTask())

        return result
    }

    companion object {
        /**
         * Unique name for the delayed next run; runtimeWorkName below is for immediate runs.
         */
        const val scheduleWorkName = "NuovoPingWorkerSchedule"
        const val runtimeWorkName = "NuovoPingWorkerRuntime"

        private val scheduler = PingScheduler()

        fun cancelRuntimeWork() = scheduler.cancelRuntimeWork()

        fun cancelScheduledWork() = scheduler.cancelScheduledWork()

        fun scheduleNextPing() = scheduler.scheduleNextPing()

        fun scheduleOneTime(pingNow: Boolean = true, postBoot: Boolean = false) =
            scheduler.scheduleOneTime(pingNow, postBoot)
    }
}
