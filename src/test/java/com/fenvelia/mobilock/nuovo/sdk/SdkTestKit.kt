package com.fenvelia.mobilock.nuovo.sdk

import android.app.Application
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.db.NUDatabase
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import rx.Observable
import rx.Scheduler
import java.lang.ref.WeakReference

/**
 * Gives the SDK singleton the test application as its context, a fresh bus and empty
 * preferences, without the receivers and the core start-up that NuovoInitProvider runs.
 */
object SdkTestKit {
    fun attach(): Application {
        // The application's init, queued on the SDK's thread at the app's start, has run (and failed:
        // no provider started the SDK) before the SDK is given its context here.
        Observable.just(Unit).subscribeOn(get("scheduler") as Scheduler).toBlocking().single()
        val app = RuntimeEnvironment.getApplication()
        set("contextRef", WeakReference(app))
        set("bus", EventBus.builder().build())
        PreferenceStore.init(app)
        app.getSharedPreferences("nuovo_prefs", 0).edit().clear().commit()
        return app
    }

    /** Opens the SDK's Room database (in memory) the way core start-up does. */
    fun attachDatabase(app: Application) {
        val db = androidx.room.Room.inMemoryDatabaseBuilder(app, NUDatabase::class.java).allowMainThreadQueries().build()
        set("database", db)
    }

    private fun get(name: String): Any? =
        NuovoInternal::class.java.getDeclaredField(name).apply { isAccessible = true }.get(Nuovo.INSTANCE)

    private fun set(name: String, value: Any?) {
        val field = NuovoInternal::class.java.getDeclaredField(name)
        field.isAccessible = true
        field.set(Nuovo.INSTANCE, value)
    }
}
