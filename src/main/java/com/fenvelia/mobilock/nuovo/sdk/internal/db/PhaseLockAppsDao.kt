/*
 * Room access to phase_lock_apps, whose rows tie a package to a phase_number. It offers reads of
 * all rows, by phase or one row by package, an insert that skips null and replaces on key
 * conflict, and deletes by id or of all rows.
 */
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
abstract class PhaseLockAppsDao {
    @Query("SELECT * FROM phase_lock_apps")
    abstract fun getAll(): List<PhaseLockApps>

    /**
     * Empty list when the phase has no apps.
     */
    @Query("SELECT * FROM phase_lock_apps WHERE phase_number = :phase")
    abstract fun getByPhase(phase: Int): List<PhaseLockApps>

    /**
     * Returns one row even if the package is listed under several phases. A null package matches
     * nothing.
     */
    @Query("SELECT * FROM phase_lock_apps WHERE package_name = :packageName LIMIT 1")
    abstract fun findByPackageName(packageName: String?): PhaseLockApps?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertApp(app: PhaseLockApps)

    /**
     * Null is ignored.
     */
    fun insert(app: PhaseLockApps?) {
        app?.let { insertApp(it) }
    }

    /**
     * An unknown id deletes nothing.
     */
    @Query("DELETE FROM phase_lock_apps WHERE id = :id")
    abstract fun deleteById(id: Long)

    @Query("DELETE FROM phase_lock_apps")
    abstract fun deleteAll()
}
