/*
 * Room database holding the persisted models, built lazily as one shared instance per process. The
 * annotation registers sixteen entity tables at schema version 16, Converters maps non-primitive
 * column types, and Room generates the bodies of the abstract DAO accessors. getDatabase uses
 * double-checked locking on a volatile field, opens "nuovo.db" with the migrations from
 * AppMigrations, and permits queries on the main thread.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.fenvelia.mobilock.nuovo.sdk.internal.models.AppConfig
import com.fenvelia.mobilock.nuovo.sdk.internal.models.BlockedUninstallPackages
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Converters
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceLocation
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties
import com.fenvelia.mobilock.nuovo.sdk.internal.models.HiddenApps
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LockSchedule
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LockScheduleAnalytics
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockAnalytics
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockApps
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockingSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhoneNumber
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.models.UsedCodes

/**
 * Raising version needs a matching path in AppMigrations, because without one Room refuses to open
 * an existing older database.
 */
@Database(
    entities = [AppConfig::class,
        SyncSettings::class,
        Message::class,
        LockSchedule::class,
        LockScheduleAnalytics::class,
        UsedCodes::class,
        BlockedUninstallPackages::class,
        HiddenApps::class,
        DeviceProperties::class,
        PhaseLockingSettings::class,
        PhaseLockApps::class,
        PhaseLockAnalytics::class,
        DeviceLocation::class,
        SamplingLocation::class,
        NuovoDownload::class,
        PhoneNumber::class], version = 16
)
@TypeConverters(Converters::class)
abstract class NUDatabase : RoomDatabase() {
    /**
     * Room implements each abstract accessor, and callers receive the DAO type declared as its
     * return type.
     */
    abstract fun appConfigDao(): AppConfigDao

    abstract fun syncSettingsDao(): BlockedUninstallPackagesDao

    abstract fun messageDao(): LocationDao

    abstract fun lockScheduleDao(): DevicePropertiesDao

    abstract fun lockScheduleAnalyticsDao(): HiddenAppsDao

    abstract fun usedCodesDao(): LockScheduleAnalyticsDao

    abstract fun blockedUninstallPackagesDao(): BlockedUninstallPackagesDao2

    abstract fun hiddenAppsDao(): HiddenAppsDao2

    abstract fun devicePropertiesDao(): NuovoDownloadDao2

    abstract fun phaseLockingSettingsDao(): PhaseLockAnalyticsDao

    abstract fun phaseLockAppsDao(): PhaseLockAppsDao

    abstract fun phaseLockAnalyticsDao(): PhaseLockAnalyticsDao2

    abstract fun deviceLocationDao(): DeviceLocationDao

    abstract fun blockedDao(): BlockedItemDao

    abstract fun nuovoDownloadDao(): NuovoDownloadDao

    abstract fun phoneNumberDao(): PhoneNumberDao


    companion object {

        /**
         * Volatile makes a finished assignment visible to other threads, so the fast path at the
         * first null check can skip the lock.
         */
        @Volatile
        private var instance: NUDatabase? = null

        /**
         * The first call must pass a non-null context, since the double-bang throws otherwise.
         * Later calls return the cached instance and ignore the argument, so null is then
         * accepted. The second check inside the lock stops two racing first calls from building
         * two databases.
         */
        fun getDatabase(context: Context?): NUDatabase? {
            if (instance == null) {
                synchronized(NUDatabase::class.java) {
                    if (instance == null) {
                        // Using the application context keeps the singleton from holding on to an
                        // Activity.
                        val appContext = context!!.applicationContext
                        // allowMainThreadQueries switches off Room's check that throws on
                        // main-thread queries, so DAO calls may block the UI thread.
                        instance = Room.databaseBuilder(
                            appContext,
                            NUDatabase::class.java, "nuovo.db"
                        )
                            .allowMainThreadQueries()
                            .addMigrations(*AppMigrations(context).migrations)
                            .build()
                    }
                }
            }
            return instance
        }
    }
}
