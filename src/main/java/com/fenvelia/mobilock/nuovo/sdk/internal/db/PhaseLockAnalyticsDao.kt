/*
 * Room access to phase_lock_settings: a lookup of one row by id, a replacing insert and clearing
 * the table.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockingSettings

/**
 * The phase-lock settings row (NUDatabase.phaseLockingSettingsDao).
 */
@Dao
interface PhaseLockAnalyticsDao {
    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM phase_lock_settings WHERE id = :id")
    fun getById(id: Long): PhaseLockingSettings?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(settings: PhaseLockingSettings)

    @Query("DELETE FROM phase_lock_settings")
    fun deleteAll()
}
