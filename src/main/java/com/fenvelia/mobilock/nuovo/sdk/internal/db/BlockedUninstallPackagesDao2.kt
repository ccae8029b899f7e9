/*
 * Room access to lock_schedule, where the row with the highest id counts as the current schedule;
 * inserts replace on key conflict.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LockSchedule

/**
 * The lock schedule (NUDatabase.blockedUninstallPackagesDao).
 */
@Dao
interface BlockedUninstallPackagesDao2 {
    /**
     * Null on an empty table. With several rows, only the newest by id is returned.
     */
    @Query("SELECT * FROM lock_schedule ORDER BY id DESC LIMIT 1")
    fun load(): LockSchedule?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(schedule: LockSchedule)

    @Query("DELETE FROM lock_schedule")
    fun deleteAll()
}
