package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * One row per recorded event of a schedule. It is keyed by the schedule's unique id, with a time
 * and an Int status.
 */
@Entity(tableName = "lock_schedule_analytics")
class LockScheduleAnalytics(@field:ColumnInfo(name = SCHEDULE_ID) @JvmField
                            var mScheduleId: String?, @field:ColumnInfo(name = NAME) @JvmField
                            var mName: String?, @field:ColumnInfo(defaultValue = "0", name = DATE_TIME) @JvmField
                            var mDateTime: Long, @field:ColumnInfo(defaultValue = "0", name = STATUS) @JvmField
                            var mStatus: Int) {

    /**
     * 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField
    @ColumnInfo(name = ID)
    var mId: Long = 0

    val uniqueId: String?
        get() = mScheduleId

    val name: String?
        get() = mName

    var dateTime: Long
        get() = mDateTime
        set(value) {
            mDateTime = value
        }

    var status: Int
        get() = mStatus
        set(value) {
            mStatus = value
        }

    enum class Status {
        SCHEDULED, STARTED, INTERRUPTED, COMPLETED
    }

    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val SCHEDULE_ID = "schedule_unique_id"
        const val DATE_TIME = "date_time"
        const val STATUS = "status"

        /**
         * Load an Optional LockScheduleAnalytics from the Database in Non-Blocking Manner
         * @param id id of schedule item to load
         */
        @Synchronized
        @Nullable
        fun getLastItemByIdAsSingle(id: String): Single<NuovoOptional<LockScheduleAnalytics?>> {
            // A missing row arrives as an empty optional, not as an error. Only exceptions, such
            // as a null database, fail the Single. @Synchronized covers only the creation of the
            // Single.
            return Single.fromCallable(Callable {
                val internal = Nuovo.instance() as NuovoInternal
                val lo = internal.database()!!.run { usedCodesDao().getLastItemById(id) }
                NuovoOptional(lo)
            })
        }

        /**
         * Load a LockScheduleAnalytics from the Database on the Same Thread. Do not use this for large
         * Processing Tasks as it will Block your Main Thread
         *
         * @param id id of schedule item to load
         */
        @Nullable
        @Synchronized
        fun getLastItemByIdOnSameThread(
                id: String
        ): LockScheduleAnalytics? {
            // Errors are printed and null is returned, so null means either "no row" or "query
            // failed".
            try {
                val internal = Nuovo.instance() as NuovoInternal
                return internal.database()!!.run { usedCodesDao().getLastItemById(id) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Load an Optional LockScheduleAnalytics from the Database in Non-Blocking Manner
         * @param id id of schedule item to load
         */
        @Synchronized
        @Nullable
        fun getLastItemById(
                id: String
        ): Maybe<NuovoOptional<LockScheduleAnalytics?>> {
            // The callable always returns a non-null NuovoOptional. So this Maybe emits one item
            // even when no row matches, and never completes empty.
            return Maybe.fromCallable(Callable {
                val internal = Nuovo.instance() as NuovoInternal
                val lo = internal.database()!!.run { usedCodesDao().getLastItemById(id) }
                NuovoOptional(lo)
            })
        }

        /**
         * Load an Optional LockScheduleAnalytics from the Database in Non-Blocking Manner
         * @param id id of schedule item to load
         * @param status Status of [LockScheduleAnalytics] to query
         */
        @Synchronized
        @Nullable
        fun getByUniqueIdAndStatus(
                id: String, status: Int
        ): Maybe<NuovoOptional<LockScheduleAnalytics?>> {
            return Maybe.fromCallable(Callable {
                val internal = Nuovo.instance() as NuovoInternal
                val lo = internal.database()!!.run { usedCodesDao().getByUniqueIdAndStatus(id, status) }
                NuovoOptional(lo)
            })
        }

        /**
         * Store the Passed LockScheduleAnalytics into Database
         */
        @Synchronized
        fun save(lockScheduleAnalytics: LockScheduleAnalytics?) {
            try {
                val internal = Nuovo.instance() as NuovoInternal
                // Failures are logged and swallowed, so callers cannot tell whether the row was
                // written.
                internal.database()!!.run { usedCodesDao().insert(lockScheduleAnalytics) }
            } catch (e: Exception) {
                Log2.tree.log("Exception while storing the LockSchedule analytics")
            }
        }

        /**
         * This will Clear the Entire Analytics Data from the Database.
         */
        fun clear() {
            try {
                val internal = Nuovo.instance() as NuovoInternal
                internal.database()!!.run { usedCodesDao().deleteAll() }
            } catch (e: Exception) {
                Log2.tree.log("Exception while deleting the LockSchedule analytics")
            }
        }

        /**
         * Load the Last LockScheduleAnalytics Data from the Database on the Same Thread. Do not use this for large
         * Processing Tasks as it will Block your Main Thread
         */
        @Synchronized
        fun getLastItemFromTable(): LockScheduleAnalytics? {
            try {
                val internal = Nuovo.instance() as NuovoInternal
                return internal.database()!!.run { usedCodesDao().getLast() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
