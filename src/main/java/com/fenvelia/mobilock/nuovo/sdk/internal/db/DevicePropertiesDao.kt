/*
 * Room access to device_properties, read as one logical row: the one with the highest id, replaced
 * on key conflict and cleared by deleteAll.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties

/**
 * The device properties row (NUDatabase.lockScheduleDao).
 */
@Dao
interface DevicePropertiesDao {
    /**
     * Null when the table is empty. Otherwise only the row with the largest id is returned.
     */
    @Query("SELECT * FROM device_properties ORDER BY id DESC LIMIT 1")
    fun getDeviceProperties(): DeviceProperties?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(properties: DeviceProperties)

    @Query("DELETE FROM device_properties")
    fun deleteAll()
}
