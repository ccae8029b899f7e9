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
interface LocationDao {
    @Query("SELECT COUNT(*) FROM location WHERE status = :status")
    fun countByStatus(status: Boolean): Long

    @Query("SELECT * FROM location WHERE status = :status ORDER BY id DESC LIMIT :limit")
    fun getLatestByStatus(status: Boolean, limit: Int): List<DeviceLocation>

    @Query("SELECT * FROM location WHERE uuid IS NULL")
    fun getAllWithoutUuid(): List<DeviceLocation>

    @Query("SELECT * FROM location")
    fun getAll(): List<DeviceLocation>

    @Query("SELECT * FROM location WHERE id BETWEEN :startId AND :endId")
    fun getByIdRange(startId: Long, endId: Long): List<DeviceLocation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(location: DeviceLocation?)

    @Delete
    fun delete(location: DeviceLocation)

    @Query("DELETE FROM location WHERE status = :status")
    fun deleteSynced(status: Boolean)

    @Query("DELETE FROM location")
    fun deleteAll()
}
