/*
 * Holds the phase locking configuration parsed from JSON and keeps a single row of it in Room.
 * Gson fills the fields by their serialized names, but the app list and wallpaper are marked
 * @Ignore, so they exist only on parsed objects and come back null from the database. save reuses
 * the stored row's key before inserting. Both read paths ask the DAO for the row with id 1, either
 * on the calling thread or deferred inside an rx Observable.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

@Entity(tableName = "phase_lock_settings")
class PhaseLockingSettings {
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = ID, defaultValue = "0")
  @JvmField
  var mId: Long = 0

  @SerializedName("phase_one")
  @ColumnInfo(name = PHASE_ONE_DAYS, defaultValue = "0")
  @JvmField
  var mPhaseOneDays = 0

  @SerializedName("phase_two")
  @ColumnInfo(name = PHASE_TWO_DAYS, defaultValue = "0")
  @JvmField
  var mPhaseTwoDays = 0

  /**
   * Not persisted, so it is set only on objects built from JSON and stays null on rows read back
   * from the table.
   */
  @SerializedName("apps")
  @Ignore
  @JvmField
  var mApps: List<PhaseLockApps>? = null

  @SerializedName("wallpaper")
  @Ignore
  var mWallpaper: String? = null

  /**
   * Stays -1 when the JSON omits the field; the column default is the same -1.
   */
  @SerializedName("lock_schedule_type")
  @ColumnInfo(name = PHASE_LOCK_TYPE, defaultValue = "-1")
  @JvmField
  var mPhaseLockType = -1

  @SerializedName("lock_schedule_mode")
  @ColumnInfo(name = PHASE_LOCK_MODE, defaultValue = "-1")
  @JvmField
  var mPhaseLockMode = -1

  /**
   * Defaults to true in code and 1 in the column, so a missing value counts as skipping.
   */
  @SerializedName("skip_on_lock")
  @ColumnInfo(name = SKIP_ON_LOCK, defaultValue = "1")
  @JvmField
  var mSkipOnAdminLock = true

  fun getApps(): List<PhaseLockApps>? {
    return mApps
  }

  fun getWallpaper(): String? {
    return mWallpaper
  }

  fun getPhaseLockMode(): Int {
    return mPhaseLockMode
  }

  fun getPhaseLockType(): Int {
    return mPhaseLockType
  }

  fun getPhaseOneDays(): Int {
    return mPhaseOneDays
  }

  fun getPhaseTwoDays(): Int {
    return mPhaseTwoDays
  }

  val isSkipOnAdminLock: Boolean
    get() = mSkipOnAdminLock

  companion object {
    const val ID = "id"

    const val PHASE_ONE_DAYS = "phase_one_days"

    const val PHASE_TWO_DAYS = "phase_two_days"

    const val PHASE_LOCK_TYPE = "phase_lock_type"

    const val PHASE_LOCK_MODE = "phase_lock_mode"

    const val SKIP_ON_LOCK = "skip_on_lock"

    @Synchronized
    fun save(phaseLockingSettings: PhaseLockingSettings) {
      try {
        // Copies the stored row's mId onto the incoming object so the insert uses the same key;
        // left at 0, Room would treat the key as unset and generate a new one.
        val storedSettings = getSettingsOnCallingThread()
        if (storedSettings != null) {
          phaseLockingSettings.mId = storedSettings.mId
        }
        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockingSettingsDao().insert(phaseLockingSettings)
      } catch (e: Exception) {
        Log2.Logger.logError("Exception while storing the PhaseLockingSettings")
      }
    }

    /**
     * Clear settings from local db
     *
     */
    fun clear() {
      try {
        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockingSettingsDao().deleteAll()
      } catch (e: Exception) {
        Log2.Logger.logError("Exception while deleting the PhaseLockingSettings")
      }
    }

    /**
     * Same thread do not invoke from UI thread
     *
     * @return
     */
    @Synchronized
    fun getSettingsOnCallingThread(): PhaseLockingSettings? {
      try {
        // Uses a fixed id of 1, so it finds the settings only when the stored row has that key;
        // any exception is swallowed.
        return (Nuovo.instance() as NuovoInternal).database()!!.phaseLockingSettingsDao().getById(1)
      } catch (ignored: Exception) {
      }
      return null
    }

    /**
     * The lookup sits in the lambda given to rx.Observable.fromCallable and yields null on any failure.
     */
    @Synchronized
    fun load(): rx.Observable<PhaseLockingSettings>? {
      // fromCallable defers the query until subscription, so @Synchronized here only covers
      // building the Observable, not the lookup itself; RxJava 1 lets the null result be emitted
      // as a value.
      return rx.Observable.fromCallable {
        var settings: PhaseLockingSettings? = null
        try {
          settings = (Nuovo.instance() as NuovoInternal).database()!!.phaseLockingSettingsDao().getById(1)
        } catch (ignored: Exception) {
        }
        settings
      }
    }
  }
}
