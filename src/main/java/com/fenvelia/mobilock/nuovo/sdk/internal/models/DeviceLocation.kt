/*
 * Stores device location fixes as rows of the Room table "location", using the same keys for Gson,
 * and provides static helpers that read, flag and delete those rows. Each new instance stamps
 * itself with the current time in both time and dateTime; from() instead copies the timestamp and
 * uuid of a SamplingLocation. Every helper reaches the database the same way, through
 * Nuovo.instance() cast to NuovoInternal and its database()!! messageDao(), so the SDK must
 * already have a database. The isStatus flag marks whether a row was sent: new rows start false,
 * getFalseStatusCount and getLatestFiftyLocations read the false ones, updateStatus changes the
 * flag, and deleteSyncedLocations() removes rows flagged true. Only SQLException is caught; a null
 * database or a failed cast throws to the caller.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.db.NUDatabase
import com.fenvelia.mobilock.nuovo.sdk.internal.db.SamplingLocation
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import android.database.SQLException
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * The id starts at 0, which Room's autoGenerate primary key treats as unset, so inserting a new
 * object gets a fresh id.
 */
@Entity(tableName = "location")
class DeviceLocation(
    latitude: Double,
    longitude: Double,
    address: String?,
    mHasAccuracy: Boolean,
    accuracy: Float
) {
    /**
     * Data base Id
     */
    @ColumnInfo(name = Columns.ID, defaultValue = "0")
    @SerializedName(Columns.ID)
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Data base latitude
     */
    @ColumnInfo(name = Columns.LATITUDE)
    @SerializedName(Columns.LATITUDE)
    @JvmField
    var latitude: Double? = null

    /**
     * Data base longitude
     */
    @ColumnInfo(name = Columns.LONGITUDE)
    @SerializedName(Columns.LONGITUDE)
    @JvmField
    var longitude: Double? = null

    /**
     * whether location has been sent to server or not
     */
    @SerializedName(Columns.STATUS)
    @JvmField
    @ColumnInfo(name = Columns.STATUS, defaultValue = "0")
    var isStatus: Boolean = false

    /**
     * Time in milliseconds, as text
     */
    @ColumnInfo(name = Columns.DATE_TIME)
    @SerializedName(Columns.DATE_TIME)
    @JvmField
    var dateTime: String? = null

    /**
     * Data base address
     */
    @ColumnInfo(name = Columns.ADDRESS)
    @SerializedName(Columns.ADDRESS)
    @JvmField
    var address: String? = null

    /**
     * uuid
     */
    @ColumnInfo(name = Columns.UUID)
    @SerializedName(Columns.UUID)
    @JvmField
    var uuid: String? = null

    /**
     * Not stored; it is set only through setLocationObject, so it is null on rows read back from
     * the database unless set again.
     */
    @Ignore
    var location: Location? = null
        private set

    /**
     * Not stored; holds the clock reading taken by updateTimeToCurrent, while dateTime holds the
     * stored text form.
     */
    @Ignore
    var time: Long = 0
        private set

    /**
     * Each instance keeps its own Calendar. It must be declared above the init block, because
     * property initializers and init blocks run in source order and init calls
     * updateTimeToCurrent, which uses it.
     */
    @Ignore
    private val sCalendar: Calendar = Calendar.getInstance()

    /**
     * Flag to represent whether the accuracy field
     * represents valid data.
     *
     * mHasAccuracy is false then accuracy value is dummy else it is valid
     * which can be safely saved
     */
    @SerializedName(Columns.IS_ACCURATE)
    @JvmField
    @ColumnInfo(name = Columns.IS_ACCURATE, defaultValue = "0")
    var mHasAccuracy = false

    /**
     * Only meaningful when mHasAccuracy is true
     */
    @SerializedName(Columns.ACCURACY)
    @JvmField
    @ColumnInfo(name = Columns.ACCURACY, defaultValue = "0.0")
    var accuracy: Float

    /**
     * accuracy has no initializer, so this block must assign it.
     */
    init {
        this.latitude = latitude
        this.longitude = longitude
        this.address = address
        // from() overwrites the dateTime set here, but not time.
        updateTimeToCurrent()
        this.mHasAccuracy = mHasAccuracy
        this.accuracy = accuracy
    }

    /**
     * Each name is both the Room column and the Gson key, so JSON from this class uses the column
     * names; for example, mHasAccuracy appears as "has_accuracy".
     */
    interface Columns {
        companion object {
            const val ID = "id"

            const val LATITUDE = "latitude"

            const val LONGITUDE = "longitude"

            const val ADDRESS = "address"

            const val DATE_TIME = "date_time"

            const val STATUS = "status"

            const val UUID = "uuid"

            const val IS_ACCURATE = "has_accuracy"

            const val ACCURACY = "accuracy"
        }
    }

    /**
     * Whether the accuracy value holds valid data
     *
     * @return Returns a boolean value
     */
    fun hasAccuracy(): Boolean {
        return mHasAccuracy
    }

    fun setLocationObject(location: Location?) {
        this.location = location
    }

    /**
     * Sets time and dateTime to the current time
     */
    fun updateTimeToCurrent() {
        // time and dateTime come from two separate clock reads, so they can differ by a few
        // milliseconds.
        try {
            time = System.currentTimeMillis()
            sCalendar.timeZone = TimeZone.getDefault()
            sCalendar.timeInMillis = System.currentTimeMillis()
            // Setting the time zone does not change timeInMillis, so dateTime is the plain
            // millisecond count as decimal text; for example, 1234 ms gives "1234".
            dateTime = sCalendar.timeInMillis.toString()
        } catch (e: Exception) {
            // The fallback writes the same kind of text straight from the clock.
            dateTime = "" + System.currentTimeMillis()
        }
    }

    companion object {
        fun from(samplingLocation: SamplingLocation): DeviceLocation? {
            var deviceLocation: DeviceLocation? = null
            val latitude = samplingLocation.latitude
            if (latitude != null) {
                val longitude = samplingLocation.longitude
                if (longitude != null) {
                    deviceLocation = DeviceLocation(
                        latitude.toDouble(),
                        longitude.toDouble(), null, samplingLocation.hasAccuracy(),
                        samplingLocation.accuracy
                    )
                }
            }
            // Replaces the constructor's fresh dateTime with the sample's own and carries over its
            // uuid, so the row keeps the sample's timestamp rather than the conversion time.
            if (deviceLocation != null) {
                deviceLocation.dateTime = samplingLocation.dateTime
                deviceLocation.uuid = samplingLocation.uuid
            }
            return deviceLocation
        }

        /**
         * Counts rows whose status is false. There is no try/catch here, so an SQLException or a
         * null database reaches the caller.
         */
        fun getFalseStatusCount(): Long {
            val nuovo = Nuovo.instance() as NuovoInternal
            val db: NUDatabase = nuovo.database()!!
            return db.messageDao().countByStatus(false)
        }

        fun getLatestFiftyLocations(): List<DeviceLocation> {
            var allLocations: List<DeviceLocation>? = ArrayList()
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                // At most fifty rows with status false are returned; which fifty, and their order,
                // is decided by getLatestByStatus.
                allLocations = db.messageDao().getLatestByStatus(status = false, limit = 50)
            } catch (e: SQLException) {
                Log2.error(" Location - Exception while getLatestFiftyLocations  %s", e.toString())
            }
            // Returns an empty list both on SQLException and when the DAO returns null, so callers
            // never receive null.
            return allLocations ?: ArrayList()
        }

        /**
         * Gives each row returned by getAllWithoutUuid a new value from AlarmFlags.generateUuid
         * and writes the rows back one at a time. A failed write is printed and the loop moves on;
         * if the read fails, nothing changes.
         */
        private fun setUuidALL() {
            var dbLocations: List<DeviceLocation>? = null
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                dbLocations = db.messageDao().getAllWithoutUuid()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            if (dbLocations != null && dbLocations.isNotEmpty()) {
                for (dbLocation in dbLocations) {
                    dbLocation.uuid = AlarmFlags.generateUuid()
                    try {
                        val nuovo = Nuovo.instance() as NuovoInternal
                        val db: NUDatabase = nuovo.database()!!
                        db.messageDao().insertOrUpdate(dbLocation)
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                }
            }
        }


        /**
         * Writes one row through insertOrUpdate. An SQLException is printed and dropped, so the
         * caller cannot tell whether the save happened.
         */
        fun saveLocations(deviceLocation: DeviceLocation?) {
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                db.messageDao().insertOrUpdate(deviceLocation)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        fun updateStatus(list: List<DeviceLocation>, isStatus: Boolean) {
            for (deviceLocation in list) {
                // The flag is changed on the object before its write. If that write fails, the
                // object and its row disagree, while rows already written stay updated.
                deviceLocation.isStatus = isStatus
                try {
                    val nuovo = Nuovo.instance() as NuovoInternal
                    val db: NUDatabase = nuovo.database()!!
                    db.messageDao().insertOrUpdate(deviceLocation)
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Returns an empty list if the query throws SQLException.
         */
        fun getAllLocations(): List<DeviceLocation> {
            var allLocations: List<DeviceLocation> = ArrayList()
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                allLocations = db.messageDao().getAll()


            } catch (e: SQLException) {
                e.printStackTrace()
            }
            return allLocations
        }

        /**
         * Removes every row whose status is true in one DAO call.
         */
        fun deleteSyncedLocations() {
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                db.messageDao().deleteSynced(true)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        /**
         * Reads the rows for the id range first, then deletes each one separately. Which rows fall
         * in the range, and whether they are synced, is decided by getByIdRange. A failed read
         * deletes nothing; a failed delete skips only that row.
         */
        fun deleteSyncedLocations(startId: Long, endId: Long) {
            var dbLocations: List<DeviceLocation>? = null
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                dbLocations = db.messageDao().getByIdRange(startId, endId)
            } catch (e: SQLException) {
                e.printStackTrace()
            }

            if (dbLocations != null && dbLocations.isNotEmpty()) {
                for (dbLocation in dbLocations) {
                    try {
                        val nuovo = Nuovo.instance() as NuovoInternal
                        val db: NUDatabase = nuovo.database()!!
                        db.messageDao().delete(dbLocation)
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                }
            }
        }


        /**
         * Clears every location row through the DAO, whatever its status.
         */
        fun deleteAll() {
            try {
                val nuovo = Nuovo.instance() as NuovoInternal
                val db: NUDatabase = nuovo.database()!!
                db.messageDao().deleteAll()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }
}
