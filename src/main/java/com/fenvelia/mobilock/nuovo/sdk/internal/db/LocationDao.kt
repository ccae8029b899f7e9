/*
 * Room access to the location table. The boolean status column splits rows into two groups, which
 * are counted, read newest first and bulk-deleted by that value. Other reads pick rows with no
 * uuid or an id range. Writes go through insertOrUpdate, which skips null.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceLocation

/**
 * Collected device locations (NUDatabase.messageDao).
 */
@Dao
abstract class LocationDao {
    /**
     * Gives 0 when no row has that status.
     */
    @Query("SELECT COUNT(*) FROM location WHERE status = :status")
    abstract fun countByStatus(status: Boolean): Long

    /**
     * Newest first by id. A limit of 5 returns at most five rows of that status.
     */
    @Query("SELECT * FROM location WHERE status = :status ORDER BY id DESC LIMIT :limit")
    abstract fun getLatestByStatus(status: Boolean, limit: Int): List<DeviceLocation>

    /**
     * Matches rows whose uuid column is SQL NULL.
     */
    @Query("SELECT * FROM location WHERE uuid IS NULL")
    abstract fun getAllWithoutUuid(): List<DeviceLocation>

    @Query("SELECT * FROM location")
    abstract fun getAll(): List<DeviceLocation>

    /**
     * BETWEEN includes both ends: startId 3 and endId 5 can return ids 3, 4 and 5. If startId is
     * greater than endId, nothing is returned.
     */
    @Query("SELECT * FROM location WHERE id BETWEEN :startId AND :endId")
    abstract fun getByIdRange(startId: Long, endId: Long): List<DeviceLocation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocation(location: DeviceLocation)

    /**
     * REPLACE turns an insert with an existing primary key into an overwrite. Null is ignored.
     */
    fun insertOrUpdate(location: DeviceLocation?) {
        location?.let { insertLocation(it) }
    }

    @Delete
    abstract fun delete(location: DeviceLocation)

    /**
     * Removes every row whose status equals the argument.
     */
    @Query("DELETE FROM location WHERE status = :status")
    abstract fun deleteSynced(status: Boolean)

    @Query("DELETE FROM location")
    abstract fun deleteAll()
}
