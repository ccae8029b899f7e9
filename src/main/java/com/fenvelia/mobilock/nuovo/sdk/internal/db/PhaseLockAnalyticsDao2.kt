package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhaseLockAnalytics

/**
 * What happened in each lock phase (NUDatabase.phaseLockAnalyticsDao).
 */
@Dao
interface PhaseLockAnalyticsDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(analytics: PhaseLockAnalytics)

    @Query("SELECT * FROM phase_lock_analytics")
    fun getAll(): List<PhaseLockAnalytics>

    /** The newest row; the column name is only checked to be given. */
    @Query("SELECT * FROM phase_lock_analytics WHERE :column IS NOT NULL ORDER BY id DESC LIMIT 1")
    fun getLast(column: String): PhaseLockAnalytics?

    @Query("SELECT * FROM phase_lock_analytics WHERE phase_unique_id = :uniqueId LIMIT 1")
    fun getByUniqueId(uniqueId: String): PhaseLockAnalytics?

    /** The newest row of the phase; the column name is only checked to be given. */
    @Query("SELECT * FROM phase_lock_analytics WHERE phase_unique_id = :uniqueId AND :column IS NOT NULL ORDER BY id DESC LIMIT 1")
    fun getLastByUniqueId(uniqueId: String, column: String): PhaseLockAnalytics?

    @Query("DELETE FROM phase_lock_analytics WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM phase_lock_analytics")
    fun deleteAll()
}
