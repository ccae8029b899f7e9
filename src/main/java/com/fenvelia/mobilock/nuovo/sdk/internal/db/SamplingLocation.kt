/*
 * Room entity for sampling_locations, one row per location sample: coordinates, time, provider,
 * accuracy with its presence flag, a uuid and an integer calculations status. The id is generated
 * on insert.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One raw location sample; the samples of a collection run are reduced to the DeviceLocation that
 * is sent to the server.
 */
@Entity(tableName = "sampling_locations")
class SamplingLocation {
    /**
     * Because of autoGenerate, an insert with id 0 gets a fresh id from the table.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", defaultValue = "0")
    var id: Long = 0

    /**
     * Null when no coordinate was recorded.
     */
    @JvmField
    @ColumnInfo(name = "latitude")
    var latitude: Double? = null

    @JvmField
    @ColumnInfo(name = "longitude")
    var longitude: Double? = null

    @JvmField
    @ColumnInfo(name = "date_time")
    var dateTime: String? = null

    @JvmField
    @ColumnInfo(name = "uuid")
    var uuid: String? = null

    /**
     * The column default of 0 applies to rows inserted without this column.
     */
    @JvmField
    @ColumnInfo(name = "calculations_status", defaultValue = "0")
    var calculationsStatus: Int = 0

    /**
     * Meaningful only when hasAccuracy is true; otherwise it stays 0.
     */
    @JvmField
    @ColumnInfo(name = "accuracy")
    var accuracy: Float = 0f

    @JvmField
    @ColumnInfo(name = "has_accuracy", defaultValue = "0")
    var hasAccuracy: Boolean = false

    @JvmField
    @ColumnInfo(name = "location_provider")
    var locationProvider: String? = null

    fun hasAccuracy(): Boolean = hasAccuracy
}
