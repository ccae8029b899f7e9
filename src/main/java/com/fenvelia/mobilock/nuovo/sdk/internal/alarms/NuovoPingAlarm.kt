/*
 * Runs a periodic server ping from an alarm broadcast and keeps that alarm armed. Each run of
 * onRunAsync records its start time and passes the ping to sendPing. It then either re-arms a
 * five-minute alarm through the companion or hands over to the ping worker, and finally starts or
 * cancels location collection based on two stored flags. sendPing uses the last successful ping
 * time and the sync settings to decide whether to call the server, then sends lock, root and
 * device-state data on the io scheduler, retrying with growing delays. Every alarm in the
 * companion uses request code 1002 with the same target and action, so scheduling and cancelling
 * address one alarm slot.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoPingRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceIdentity
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceStateChecker
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.scottyab.rootbeer.RootBeer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Broadcast target of the intents built by createPingIntent; all of its ping work happens in
 * onRunAsync.
 */
class NuovoPingAlarm : BaseAlarm() {

    override fun onRunAsync(context: Context?, intent: Intent?) {
        Log2.logger.info("NuovoPingAlarm : onRunAsync of NuovoPingAlarm executing")
        // This is stored before anything else so that scheduleNextPing, called later in this same
        // run, can base the next fire time on this run's start.
        PreferenceStore.putValue("last_ping_alarm_ecevuted", System.currentTimeMillis())
        var pingNow = false
        var postBoot = false
        // A null intent leaves both flags false, so whether to ping then depends only on elapsed
        // time and settings.
        intent?.run {

            pingNow = getBooleanExtra("key_ping_now", false)
            postBoot = getBooleanExtra("key_post_boot", false)
        }
        // sendPing subscribes on the io scheduler and returns at once, so the rescheduling below
        // runs before the server has answered; a later 401 reply can cancel the alarm armed here.
        sendPing(pingNow)
        // When the worker is enabled, this alarm is cancelled and never re-armed here; the ping
        // worker takes over.
        if (!SyncManager.isPingWorkerEnabled()) {
            AlarmScheduler.scheduleNextPing()
        } else {
            Log2.logger.info("Found that admin asked to use ping worker and we still using alarm, Switching to ping worker")
            AlarmScheduler.cancelAlarm()
            SyncManager.switchToPingWorker()
        }

        val locationEnabled = PreferenceStore.getBoolean("should_sync_location", false)
        val locationConset =
            PreferenceStore.getBoolean("tos_location_consent_accepted", false)

        // Location collection runs only when both the sync flag and the consent flag are true; if
        // either is false, any pending collection alarm is cancelled.
        if (locationEnabled && locationConset) {
            // A collection that is already scheduled is moved on with scheduleNext; otherwise
            // collection is started through scheduleOneSecond.
            if (LocationCollectionAlarm.isScheduled()) {
                LocationCollectionAlarm.scheduleNext()
            } else {
                LocationCollectionAlarm.scheduleOneSecond()
            }
        } else {
            LocationCollectionAlarm.cancelAlarm()
        }
        // finishRun is reached once the ping has been started and the alarms updated, not once the
        // ping itself has completed.
        SyncManager.finishRun()
    }

    /**
     * Decides whether to contact the server and, if so, sends the ping asynchronously; the caller
     * gets no result back.
     */
    private fun sendPing(pingNow: Boolean) {
        // A value of -1 means no successful ping has been stored yet, which forces a ping. Only
        // successful responses update this key, so failed pings do not reset the clock.
        val lastPingToServer = PreferenceStore.getLong("last_ping_to_server", -1)
        var sendPingNow = false
        if (lastPingToServer != -1L) {
            val cal = Calendar.getInstance()
            val now = cal.timeInMillis
            val diff = now - lastPingToServer
            val diffInMin = TimeUnit.MILLISECONDS.toMinutes(diff)
            Log2.logger.info("NuovoPingAlarm : last ping before %s minutes", diffInMin)
            var syncSettings: SyncSettings? = null
            // Any exception while loading settings leaves syncSettings null, and the decision then
            // rests on elapsed time alone.
            try {
                syncSettings = SyncSettings.basicSettingsOnCallingThread
            } catch (e: Exception) {
                //no op
            }
            // Example: a last success 60 minutes ago gives diffInMin 60 > 55, so a ping is sent.
            // One 30 minutes ago, with settings that isSettingsValid accepts, sends nothing unless
            // pingNow is set. toMinutes truncates, so 55 minutes 59 seconds still counts as 55.
            if (diffInMin > 55 || ((syncSettings != null && !SyncManager.isSettingsValid(
                    syncSettings
                )))
            ) {
                sendPingNow = true //if last ping exceed 55 mins
            }
        } else {
            sendPingNow = true
        }


        // A true pingNow from the intent overrides the time check.
        if (pingNow || sendPingNow) {
            // Each attempt re-runs this whole map block, including rebuilding the request; an
            // exception thrown from the block is what triggers retryWhen.
            val request = Observable.just(true)
                .map {
                    Log2.logger.info("NuovoPingAlarm : Sending a Ping to Server")
                    // markPingStart and markPingEnd bracket the network call; markPingEnd runs on
                    // both the response path and the exception path.
                    PolicyManager.markPingStart()

                    val pingRequest =
                        NuovoPingRequest(Nuovo.INSTANCE.isLocked())


                    // If root detection throws, the failure is logged and the request is sent
                    // without setRooted having been called.
                    try {
                        val rootBeer = RootBeer(Nuovo.instance().context())
                        val root = rootBeer.isRooted()
                        pingRequest.setRooted(root)
                    } catch (e: Throwable) {
                        Log2.logger.info(
                            "NuovoPingAlarm : Exception while getting rooted status - %s",
                            e.localizedMessage
                        )
                    }
                    try {
                        // Device state is 0 when this is not an admin agent. Otherwise it comes
                        // from the settings; if the settings are null or throw, deviceState keeps
                        // its prior value.
                        if (!DeviceStateChecker.isAdminAgent()) {
                            pingRequest.deviceState = 0
                        } else {
                            val settings: SyncSettings? =
                                SyncSettings.basicSettingsOnCallingThread
                            settings?.let {
                                val deviceState = settings.currentDeviceState()
                                pingRequest.deviceState = deviceState
                            }
                        }

                    } catch (e: Exception) {
                        //no-op
                    }

                    val call =
                        (Nuovo.instance() as NuovoInternal).api().nuovoPing(pingRequest)
                    var retryResponse = false
                    try {
                        // execute runs the call synchronously on the io thread this observable is
                        // subscribed on.
                        val response = call!!.execute()
                        PolicyManager.markPingEnd()
                        if (response.isSuccessful) {
                            // The success time feeds the 55-minute check in later runs, and the
                            // device state that was sent is stored alongside it.
                            PreferenceStore.putValue("last_ping_to_server", System.currentTimeMillis())
                            PreferenceStore.putValue("last_ping_state_synced", pingRequest.deviceState)
                        } else if (response.code() == 401) {
                            AlarmScheduler.cancelAlarm()
                        } else {
                            // Other error codes are retried only when shouldRetry allows it;
                            // otherwise the block returns normally and the ping is dropped for
                            // this run.
                            if (shouldRetry(response.code(), null)) {
                                retryCount++
                                retryResponse = true
                            }
                        }
                    } catch (e: Exception) {
                        PolicyManager.markPingEnd()
                        // Exceptions follow the same rule, passing code -1 together with the
                        // exception to shouldRetry.
                        if (shouldRetry(-1, e)) {
                            retryCount++
                            throw RuntimeException("Exception : Ping api call failed")
                        }

                    }
                    // The retry exception is thrown outside the try block so that the catch above
                    // cannot swallow it.
                    if (retryResponse) {
                        throw RuntimeException("Exception : Ping api call failed")
                    }
                    return@map ""

                }
                .retryWhen {
                    // Each error from the map block becomes either a delayed resubscription or a
                    // final error. With retryCount at 1 the retry waits 2000 ms, at 2 it waits
                    // 4000 ms, and once it reaches 3 the error passes through to onErrorReturn.
                    it.flatMap { t ->
                        Log2.logger.error(t,"Error ====")
                        Log2.logger.info("NuovoPingAlarm : retry when.. : $retryCount")
                        if (retryCount < 3)
                            return@flatMap Observable.just(true).delay((retryCount * 2000).toLong(), TimeUnit.MILLISECONDS)
                        else return@flatMap Observable.error<Boolean>(t)
                    }
                }

            // The final failure is turned into an empty result, so the subscription ends without
            // an unhandled error, and retryCount is reset for the next run.
            request.onErrorReturn {
                retryCount = 0
                Log2.logger.info("Unable to ping to server even multiple tries")
                return@onErrorReturn ""
            }.subscribeOn(Schedulers.io()).subscribe()
        }

    }

    /**
     * Builds, arms and cancels the single ping alarm; each public method wraps its work in a try
     * that only logs any Exception.
     */
    companion object AlarmScheduler {

        /**
         * This action, together with the target class, makes the intents from the schedule methods
         * and cancelAlarm match one another.
         */
        const val ACTION_PING_ALARM = "com.nuovo.action.NuovoPingAlarm"

        fun scheduleNow(pingNow: Boolean) = scheduleAlarm(pingNow, false)

        fun scheduleImmediate() = scheduleAlarm(true, false)

        /**
         * Arms a one-off alarm about one second from now carrying the given flags; the five-minute
         * cycle continues only because onRunAsync then calls scheduleNextPing.
         */
        fun scheduleAlarm(pingNow: Boolean = true, postBoot: Boolean = false) {
            try {
                val alarmManager =
                    Nuovo.instance().context().getSystemService(Context.ALARM_SERVICE) as AlarmManager

                cancelAlarm() //if previous alarm exist then cancel it

                // PendingIntent matching ignores extras, so this intent and cancelAlarm's address
                // the same alarm, and FLAG_UPDATE_CURRENT writes the new pingNow and postBoot
                // values into it.
                val pendingIntent = PendingIntent.getBroadcast(
                    Nuovo.instance().context(),
                    1002,
                    createPingIntent(pingNow = pingNow, postBoot = postBoot),
                    AlarmFlags.withImmutable( PendingIntent.FLAG_UPDATE_CURRENT)
                )
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.SECOND, 1)

                // Exact alarms are used only when permitted. setAndAllowWhileIdle and set may be
                // delivered later than requested, and the AllowWhileIdle variants can still fire
                // while the device is idle.
                if (PermissionUtils.canScheduleExactAlarms()) {
                    if (AlarmFlags.isMarshmallowOrAbove()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    } else if (AlarmFlags.isKitKatOrAbove()) {
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    }
                } else {
                    if (AlarmFlags.isMarshmallowOrAbove()) {
                        alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    } else {
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    }
                }
                Log2.logger.info("Scheduled PingAlarm for now")
            } catch (e: Exception) {
                Log2.logger.error(e, "Exception while schedule ping alarm ping now")
            }
        }

        fun cancelAlarm() {
            try {
                // getBroadcast with FLAG_UPDATE_CURRENT returns a matching PendingIntent or
                // creates one, so the cancel below runs whether or not an alarm was armed.
                val pendingIntent = PendingIntent.getBroadcast(
                    Nuovo.instance().context(),
                    1002,
                    createPingIntent(pingNow = false, postBoot = false),
                    AlarmFlags.withImmutable( PendingIntent.FLAG_UPDATE_CURRENT)
                )
                val alarmManager =
                    Nuovo.instance().context().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Cancelling both the alarm and the PendingIntent clears the slot; the schedule
                // methods then create a fresh PendingIntent.
                pendingIntent?.also {
                    alarmManager.cancel(pendingIntent)
                    pendingIntent.cancel()
                }
            } catch (e: Exception) {
                Log2.logger.error(e, "Exception while cancel ping alarm")
            }

        }

        /**
         * Arms the regular ping five minutes after the base time chosen below, with pingNow false
         * so that sendPing applies its time check.
         */
        fun scheduleNextPing() {
            try {
                val alarmManager =
                    Nuovo.instance().context().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                cancelAlarm() //if previous alarm exist then cancel it


                val pendingIntent = PendingIntent.getBroadcast(
                    Nuovo.instance().context(),
                    1002,
                    createPingIntent(pingNow = false, postBoot = false),
                    AlarmFlags.withImmutable( PendingIntent.FLAG_UPDATE_CURRENT)
                )

                // Defaults to now when no run has been recorded, which gives a fire time of now
                // plus five minutes.
                val lastPingAlarmTime =
                    PreferenceStore.getLong("last_ping_alarm_ecevuted", System.currentTimeMillis())
                val cal = Calendar.getInstance()
                //taking time to compare. if it is greater than 5 mins then take current time
                cal.timeInMillis = if (TimeUnit.MILLISECONDS.toMinutes(cal.timeInMillis - lastPingAlarmTime) > 5) {
                    cal.timeInMillis
                } else {
                    lastPingAlarmTime
                }
                // Example: a run that started at 10:00 and reschedules at 10:00:02 gives 10:05. A
                // last run 7 minutes ago makes now the base, giving now plus 5. Between 5 and 6
                // minutes, truncation keeps the old base, so the fire time is already past and the
                // alarm fires at once.
                cal.add(Calendar.MINUTE, 5)

                if (PermissionUtils.canScheduleExactAlarms()) {
                    if (AlarmFlags.isMarshmallowOrAbove()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            pendingIntent
                        )
                    } else if (AlarmFlags.isKitKatOrAbove()) {
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            pendingIntent
                        )
                    }
                } else {
                    if (AlarmFlags.isMarshmallowOrAbove()) {
                        alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            pendingIntent
                        )
                    } else {
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            pendingIntent
                        )
                    }
                }

                Log2.logger.info("Scheduled PingAlarm for next")
            } catch (e: Exception) {
                Log2.logger.error(e, "Exception while schedule ping alarm")
            }

        }

        /**
         * Builds the explicit broadcast intent that targets this class; both extras are always
         * set, so onRunAsync reads explicit values.
         */
        private fun createPingIntent(pingNow: Boolean, postBoot: Boolean): Intent {
            val intent = Intent(Nuovo.instance().context(), NuovoPingAlarm::class.java)
            intent.action = ACTION_PING_ALARM
            intent.putExtra("key_ping_now", pingNow)
            intent.putExtra("key_post_boot", postBoot)
            return intent
        }
    }


}
