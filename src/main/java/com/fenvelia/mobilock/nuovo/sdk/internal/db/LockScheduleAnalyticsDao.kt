package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LockScheduleAnalytics

/**
 * What happened to each lock schedule (NUDatabase.usedCodesDao).
 */
@Dao
abstract class LockScheduleAnalyticsDao {
    @Query("SELECT * FROM lock_schedule_analytics WHERE schedule_unique_id = :id ORDER BY id DESC LIMIT 1")
    abstract fun getLastItemById(id: String?): LockScheduleAnalytics?

    /** The newest row of the table. */
    @Query("SELECT * FROM lock_schedule_analytics ORDER BY id DESC LIMIT 1")
    abstract fun getLast(): LockScheduleAnalytics?

    @Query("SELECT * FROM lock_schedule_analytics WHERE schedule_unique_id = :id AND status = :status ORDER BY id DESC LIMIT 1")
    abstract fun getByUniqueIdAndStatus(id: String?, status: Int): LockScheduleAnalytics?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAnalytics(analytics: LockScheduleAnalytics)

    fun insert(analytics: LockScheduleAnalytics?) {
        analytics?.let { insertAnalytics(it) }
    }

    @Query("DELETE FROM lock_schedule_analytics")
    abstract fun deleteAll()
}
