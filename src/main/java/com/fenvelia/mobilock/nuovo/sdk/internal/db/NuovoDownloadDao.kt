/*
 * Room access to the settings table, read as the row with the highest id. settingsAsSingle wraps
 * that read for RxJava, and saveSettings skips null before a replacing insert.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import io.reactivex.Single

/**
 * The server settings row (NUDatabase.nuovoDownloadDao).
 */
@Dao
abstract class NuovoDownloadDao {
    /**
     * Null on an empty table. settingsAsSingle runs this on subscription, and because RxJava's
     * fromCallable rejects null, an empty table reaches the subscriber as an error.
     */
    @Query("SELECT * FROM settings ORDER BY id DESC LIMIT 1")
    abstract fun settings(): SyncSettings?

    fun settingsAsSingle(): Single<SyncSettings> = Single.fromCallable { settings() }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSettings(settings: SyncSettings)

    /**
     * Null is ignored. Otherwise an existing row with the same key is replaced.
     */
    fun saveSettings(settings: SyncSettings?) {
        settings?.let { insertSettings(it) }
    }

    @Query("DELETE FROM settings")
    abstract fun deleteAll()
}
