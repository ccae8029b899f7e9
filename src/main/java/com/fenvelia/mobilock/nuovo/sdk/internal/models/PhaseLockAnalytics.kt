/*
 * Stores phase lock analytics records in a Room table and routes all access through companion
 * functions that reach the DAO via the SDK's database. Each record links a phase unique id to a
 * timestamp in epoch milliseconds and an integer status. Every DAO call sits in a try block, so on
 * failure the error is logged or printed and reads return null or an empty list instead of
 * throwing. The age cleanup reads the whole table through the all getter and removes old rows one
 * at a time through delete.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

import java.util.Calendar

/**
 * Room entity storing the phase lock analytics records
 */
@Entity(
  tableName = "phase_lock_analytics"
)
class PhaseLockAnalytics(mPhaseUniqueId: String?, mDateTime: Long, mStatus: Int) {

  @PrimaryKey
  @ColumnInfo(name = ID)
  var mId: Long = 0

  @ColumnInfo(name = PHASE_UNIQUE_ID)
  var mPhaseUniqueId: String? = mPhaseUniqueId

  /**
   * Unique id of the phase this record belongs to
   */
  fun getUniqueId(): String? = mPhaseUniqueId

  @ColumnInfo(name = DATE_TIME)
  var mDateTime: Long = mDateTime

  val phaseLockAnalyticsDateTime: Long
    get() = mDateTime

  /**
   * Stored as a plain Int, and rows without a value read as 0. Nothing in this class converts it
   * to or from Status.
   */
  @ColumnInfo(name = STATUS, defaultValue = "0")
  var mStatus: Int = mStatus

  val phaseLockAnalyticsStatus: Int
    get() = mStatus

  enum class Status {
    SCHEDULED,
    STARTED,
    INTERRUPTED,
    COMPLETED
  }

  fun setDateTime(dateTime: Long) {
    mDateTime = dateTime
  }

  fun setStatus(status: Int) {
    mStatus = status
  }

  companion object {
    /**
     * Table columns of this entity
     */
    const val ID = "id"
    const val PHASE_UNIQUE_ID = "phase_unique_id"
    const val STATUS = "status"
    const val DATE_TIME = "date_time"

    /**
     * A null argument is skipped without logging. This lock is shared only with the three
     * single-item reads, not with delete, clear or the all getter.
     */
    @Synchronized
    fun save(analytics: PhaseLockAnalytics?) {
      if (analytics != null) {
        try {
          (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao().insert(analytics)
        } catch (e: Exception) {
          Log2.Logger.logError("Exception while storing the PhaseLockAnalytics")
        }
      }
    }

    /**
     * Deletes specific PhaseLockAnalytics
     *
     * @param analytics
     */
    fun delete(analytics: PhaseLockAnalytics?) {
      try {
        if (analytics != null) {
          (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao().deleteById(analytics.mId)
        }
      } catch (e: Exception) {
        Log2.Logger.logError("Exception while deleting the PhaseLockAnalytics")
      }
    }

    /**
     * Deletes all the entries from the PhaseLockAnalytics table which are older than the given number of days
     *
     * @param days
     */
    fun deleteAnalyticsOfBeforeGivenDays(days: Int) {
      try {
        // The all getter returns an empty list on any read failure, so nothing is deleted then.
        val analyticsList = all
        if (analyticsList != null) {
          for (analytics in analyticsList) {
            if (analytics != null) {
              // The cutoff is worked out again for each row, counted back from the current time.
              // For example, with days = 7 a row dated 8 days ago falls before the cutoff and is
              // deleted, while a row dated 6 days ago is kept. A negative days moves the cutoff
              // into the future.
              val deleteCalendar = Calendar.getInstance()
              deleteCalendar.add(Calendar.DATE, -days)
              val analyticsCalendar = Calendar.getInstance()
              analyticsCalendar.timeInMillis = analytics.phaseLockAnalyticsDateTime
              if (analyticsCalendar.before(deleteCalendar)) {
                delete(analytics)
              }
            }
          }
        }
      } catch (e: Exception) {
        Log2.Logger.logError("Exception while deleting the PrMessageAnalytics")
      }
    }

    /**
     * Gets all items from the PhaseLockAnalytics table
     *
     * @return List<PhaseLockAnalytics>
     */
    val all: List<PhaseLockAnalytics?>?
      get() {
        // Falls back to an empty list on any read failure.
        var analyticsList: List<PhaseLockAnalytics?>? = ArrayList()
        try {
          val phaseLockAnalyticsDao = (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao()
          analyticsList = phaseLockAnalyticsDao.getAll()
        } catch (e: Exception) {
          e.printStackTrace()
        }
        return analyticsList
      }

    fun clear() {
      try {
        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao().deleteAll()
      } catch (e: Exception) {
        Log2.Logger.logError("Exception while deleting the PhaseLockAnalytics")
      }
    }

    /**
     * Returns null when uniqueId is null or when the lookup throws, so a null result does not tell
     * a missing row apart from a failure.
     */
    @Synchronized
    fun getItemByIdOnSameThread(uniqueId: String?): PhaseLockAnalytics? {
      try {
        if (uniqueId != null) {
          return (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao()
              .getByUniqueId(uniqueId)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return null
    }

    /**
     * Gets the last entry from the PhaseLockAnalytics table
     *
     * @return lastEntry
     */
    @Synchronized
    fun getLastItemFromTable(): PhaseLockAnalytics? {
      try {
        return (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao().getLast(ID)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return null
    }

    /**
     * Has the same null and failure fallback as getItemByIdOnSameThread. The ID column name is
     * passed to the DAO together with the unique id.
     */
    @Synchronized
    fun getLastItemByIdOnSameThread(uniqueId: String?): PhaseLockAnalytics? {
      try {
        if (uniqueId != null) {
          return (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAnalyticsDao()
              .getLastByUniqueId(uniqueId, ID)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return null
    }
  }
}
