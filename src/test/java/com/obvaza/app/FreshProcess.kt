package com.obvaza.app

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.db.NUDatabase
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import rx.schedulers.Schedulers

/**
 * Each test starts the app's process afresh: Robolectric keeps the classes, and so their statics,
 * from one test to the next, so the state that the device-lock SDK, its database and timers,
 * WorkManager and androidx.startup keep in statics is dropped before each test's application is
 * created (a Robolectric plugin, listed in META-INF/services).
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    private var sdkThread: ExecutorService? = null

    override fun onSetupApplicationState() {
        val sdk = Nuovo.instance()
        // A new process has a new SDK thread. Where a test's process starts without its providers
        // (Robolectric's plain runner) the SDK is never started, so the application's init fails on
        // that thread, which no phone does: the failure is printed instead of reaching the process's
        // uncaught-exception handler (the app's Mixpanel one ends the JVM).
        val thread = ThreadFactory { task ->
            Thread(task).apply {
                isDaemon = true
                setUncaughtExceptionHandler { _, e -> println("Device-lock SDK not started: $e") }
            }
        }
        // What the last test's process still runs there ends first.
        sdkThread?.apply { shutdown(); awaitTermination(30, TimeUnit.SECONDS) }
        sdkThread = Executors.newFixedThreadPool(1, thread)
        clear(NuovoInternal::class.java, sdk, "scheduler", Schedulers.from(sdkThread))
        listOf("contextRef", "restApi", "configuration", "bus", "appConfig", "database").forEach { clear(NuovoInternal::class.java, sdk, it, null) }
        listOf("coreComponentsReady", "sdkInitialised", "isEnrollmentInProgress").forEach { clear(NuovoInternal::class.java, sdk, it, false) }
        clear(NUDatabase::class.java, null, "instance", null)
        clear(WorkManagerImpl::class.java, null, "sDefaultInstance", null)
        clear(WorkManagerImpl::class.java, null, "sDelegatedInstance", null)
        clear(AppInitializer::class.java, null, "sInstance", null)
        // The SDK's timers: a new process has none pending.
        (DelayedExecutor::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(DelayedExecutor) as ThreadPoolExecutor).queue.clear()
    }

    private fun clear(type: Class<*>, owner: Any?, name: String, value: Any?) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
}
