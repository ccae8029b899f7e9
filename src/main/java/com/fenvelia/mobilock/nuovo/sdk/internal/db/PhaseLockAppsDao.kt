package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockApps

/**
 * Apps allowed in each lock phase.
 */
@Dao
interface PhaseLockAppsDao {
    @Query("SELECT * FROM phase_lock_apps")
    fun getAll(): List<PhaseLockApps>

    @Query("SELECT * FROM phase_lock_apps WHERE phase_number = :phase")
    fun getByPhase(phase: Int): List<PhaseLockApps>

    @Query("SELECT * FROM phase_lock_apps WHERE package_name = :packageName LIMIT 1")
    fun findByPackageName(packageName: String?): PhaseLockApps?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(app: PhaseLockApps?)

    @Query("DELETE FROM phase_lock_apps WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM phase_lock_apps")
    fun deleteAll()
}
