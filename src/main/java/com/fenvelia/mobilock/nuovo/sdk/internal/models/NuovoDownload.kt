/*
 * Defines the Room row for a tracked download in table nuovo_download and the static helpers that
 * read and write those rows. Callers create instances with the empty constructor, the
 * three-argument constructor or Builder, then hand them to save. Later, lookups fetch rows by
 * unique id, type, file path or package. Every companion helper casts Nuovo.instance() to
 * NuovoInternal and dereferences database() with !!, so the SDK must be set up with a database
 * before any of them runs. Each lookup logs a caught exception and returns null instead of
 * throwing, while save rethrows.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2.logger as Logger

import java.io.File
import android.database.SQLException

@Entity(tableName = "nuovo_download")
class NuovoDownload() {
    /**
     * Room assigns a key on insert because the field starts at 0 and autoGenerate is set.
     */
    @ColumnInfo(name = Columns.ID)
    @PrimaryKey(autoGenerate = true)
    @kotlin.jvm.Transient
    private var mId: Long = 0

    // Unprefixed accessors over the stored columns
    var id: Long
        get() = mId
        set(value) {
            mId = value
        }

    /**
     * The external download identifier, separate from the row key, is set by Builder.setDownloadId
     * and printed by save's log line.
     */
    @ColumnInfo(name = Columns.DOWNLOAD_UNIQUE_ID)
    private var mUniqueId: Long = 0

    var uniqueId: Long
        get() = mUniqueId
        set(value) {
            mUniqueId = value
        }

    @ColumnInfo(name = Columns.FILE_PATH)
    private var mFilePath: String? = null

    var filePath: String?
        get() = mFilePath
        set(value) {
            mFilePath = value
        }

    @ColumnInfo(name = Columns.URL)
@JvmField
    var mDownloadUrl: String? = null

    var downloadUrl: String?
        get() = mDownloadUrl
        set(value) {
            mDownloadUrl = value
        }

    @ColumnInfo(name = Columns.ICON_URL)
@JvmField
    var mIconUrl: String? = null

    var iconUrl: String?
        get() = mIconUrl
        set(value) {
            mIconUrl = value
        }

    @ColumnInfo(name = Columns.PACKAGE_NAME)
@JvmField
    var mPackageName: String? = null

    var packageName: String?
        get() = mPackageName
        set(value) {
            mPackageName = value
        }

    @ColumnInfo(name = Columns.LABEL_NAME)
@JvmField
    var mLabelName: String? = null

    var labelName: String?
        get() = mLabelName
        set(value) {
            mLabelName = value
        }

    @ColumnInfo(name = Columns.LOCAL_ICON_PATH)
@JvmField
    var mLocalIconUrl: String? = null

    var localIconUrl: String?
        get() = mLocalIconUrl
        set(value) {
            mLocalIconUrl = value
        }

    @ColumnInfo(name = Columns.VERSION_NAME)
@JvmField
    var mVersionName: String? = null

    var versionName: String?
        get() = mVersionName
        set(value) {
            mVersionName = value
        }

    @ColumnInfo(name = Columns.VERSION_CODE)
@JvmField
    var mVersionCode = 0

    var versionCode: Int
        get() = mVersionCode
        set(value) {
            mVersionCode = value
        }

    @ColumnInfo(name = Columns.CHECKSUM)
@JvmField
    var mChecksum: String? = null

    var checksum: String?
        get() = mChecksum
        set(value) {
            mChecksum = value
        }

    /**
     * The SQL default of 0 matches the Kotlin default of false, so rows written either way start
     * unprocessed.
     */
    @ColumnInfo(name = Columns.PROCESSED, defaultValue = "0")
@JvmField
    var mProcessed = false

    var isProcessed: Boolean
        get() = mProcessed
        set(value) {
            mProcessed = value
        }

    /**
     * Two Builder setters write this field: setDownloadModifiedTime stores its value unchanged,
     * and setDownloadUpdateAt first multiplies by 1000.
     */
    @ColumnInfo(name = Columns.UPDATED_AT)
@JvmField
    var mUpdatedAt: Long = 0

    var updatedAt: Long
        get() = mUpdatedAt
        set(value) {
            mUpdatedAt = value
        }

    /**
     * Starts as Type.OTHER (-1), which is the same value as the column default "-1".
     */
    @ColumnInfo(name = Columns.TYPE, defaultValue = "-1")
    private var mType = Type.OTHER

    var type: Int
        get() = mType
        set(value) {
            mType = value
        }

    /**
     * The column default of 1 applies only to rows whose insert leaves this column out. Objects
     * created in Kotlin start at 0 until a setter changes it.
     */
    @ColumnInfo(name = Columns.DOWNLOAD_ATTEMPT, defaultValue = "1")
@JvmField
    var mDownloadAttempt = 0

    var downloadAttempt: Int
        get() = mDownloadAttempt
        set(value) {
            mDownloadAttempt = value
        }

    /**
     * Sets these three values through the public setters and leaves every other field at its
     * declared default.
     */
    constructor(uniqueId: Long, type: Int, filePath: String?) : this() {
        this.uniqueId = uniqueId
        this.type = type
        this.filePath = filePath
    }


    fun getSessionId(): Int {
        return 0
    }

    /**
     * Builds a new File on each read, and the path is not checked. java.io.File throws
     * NullPointerException for a null path, so filePath must be set before this is read.
     */
    val downloadedFile: File
        get() = File(filePath)

    /**
     * Needs backticks because is is a Kotlin keyword. The method tests whether the stored type
     * code equals the argument, for example is(Type.NUOVO_UPDATE).
     */
    fun `is`(downloadType: Int): Boolean {
        return type == downloadType
    }


    interface Columns {
        companion object {
            const val ID: String = "id"
            const val DOWNLOAD_UNIQUE_ID: String = "download_id"
            const val FILE_PATH: String = "file_path"
            const val PACKAGE_NAME: String = "package_name"
            const val LABEL_NAME: String = "label_name"
            const val LOCAL_ICON_PATH: String = "local_icon_path"
            const val ICON_URL: String = "icon_url"
            const val URL: String = "url"
            const val VERSION_NAME: String = "version_name"
            const val VERSION_CODE: String = "version_code"
            const val CHECKSUM: String = "checksum"
            const val PROCESSED: String = "processed"
            const val UPDATED_AT: String = "updated_at"
            const val TYPE: String = "download_type"
            const val DOWNLOAD_ATTEMPT: String = "download_attempt"
        }
    }

    /**
     * The integer codes stored in the download_type column. OTHER is the value a row gets when no
     * type is set.
     */
    interface Type {
        companion object {
            const val OTHER: Int = -1
            const val NUOVO_UPDATE: Int = 1
            var WALLPAPER: Int = 2
        }
    }

    /**
     * Every setter changes one NuovoDownload created when the Builder is made. build() returns
     * that same object, so setters called after build, or a second build, change and return the
     * same instance.
     */
    class Builder {
        private var download: NuovoDownload = NuovoDownload()

        fun setDownloadType(type: Int): Builder {
            download.type = type
            return this
        }

        fun setDownloadDownloadAttempt(downloadAttempt: Int): Builder {
            download.downloadAttempt = downloadAttempt
            return this
        }

        fun setVersionCode(versionCode: Int): Builder {
            download.versionCode = versionCode
            return this
        }

        fun setVersionName(versionName: String?): Builder {
            download.versionName = versionName
            return this
        }

        fun setDownloadUrl(url: String?): Builder {
            download.downloadUrl = url
            return this
        }

        fun setPackageName(packageName: String?): Builder {
            download.packageName = packageName
            return this
        }

        fun setDownloadId(downloadID: Long): Builder {
            download.uniqueId = downloadID
            return this
        }


        fun setDownloadLabel(downloadName: String?): Builder {
            download.labelName = downloadName
            return this
        }

        fun setDownloadIconUrl(iconUrl: String?): Builder {
            download.iconUrl = iconUrl
            return this
        }

        fun setDownloadPath(downloadPath: String?): Builder {
            download.filePath = downloadPath
            return this
        }

        fun setDownloadModifiedTime(modifiedTime: Long): Builder {
            download.updatedAt = modifiedTime
            return this
        }

        fun setDownloadChecksum(checksum: String?): Builder {
            download.checksum = checksum
            return this
        }

        /**
         * The argument is multiplied by 1000 before it is stored, so 1700 becomes 1700000.
         * setDownloadModifiedTime, by contrast, stores its value as given.
         */
        fun setDownloadUpdateAt(downloadUpdateAt: Long): Builder {
            download.updatedAt = downloadUpdateAt * 1000
            return this
        }

        fun build(): NuovoDownload {
            return download
        }
    }

    companion object {

        @Synchronized
        fun save(download: NuovoDownload) {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().insert(download)
            } catch (e: SQLException) {
                e.printStackTrace()
                throw RuntimeException(e)
            } finally {
                Logger.debug("NuovoDownload saved: " + download.uniqueId)
            }
        }

        /**
         * Any exception, including a failed cast or a missing database, is logged and turned into
         * a null result, so null does not always mean the row is absent.
         */
        fun findByDownloadId(uniqueDownloadId: Long): NuovoDownload? {
            try {
                return (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().findByDownloadId(uniqueDownloadId)
            } catch (e: Exception) {
                Logger.error(e, "Not found or exp")
                return null
            }
        }

        /**
         * Gives one result for the type, which is returned as the DAO gives it. Like the other
         * lookups, it logs a failure and returns null.
         */
        fun findByType(type: Int): NuovoDownload? {
            try {
                return (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().findByType(type)
            } catch (e: Exception) {
                Logger.error(e, "wallpaper findByType Not found or exp")
                return null
            }
        }

        /**
         * A null path returns null without touching the database. If the DAO call throws,
         * execution falls through to the same null return.
         */
        fun findByDownloadPath(downloadPath: String?): NuovoDownload? {
            if (downloadPath != null) {
                try {
                    return (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().findByDownloadPath(
                        downloadPath
                    )
                } catch (e: Exception) {
                    Logger.error(e, "Not found or exp")
                }
            }
            return null
        }

        /**
         * Works like findByDownloadPath: a null package name, or an exception from the DAO, gives
         * null.
         */
        fun findByPackage(packageName: String?): NuovoDownload? {
            if (packageName != null) {
                try {
                    return (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().findByPackage(
                        packageName
                    )
                } catch (e: Exception) {
                    Logger.error(e, "Not found or exp")
                }
            }
            return null
        }

        /**
         * The argument must not be null. download!! throws a NullPointerException, and that
         * escapes because only SQLException is caught and logged here.
         */
        fun delete(download: NuovoDownload?) {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().delete(download!!)
            } catch (e: SQLException) {
                Logger.error(e, "exp")
            }
        }

        /**
         * Any exception from the delete is logged and dropped, so callers cannot tell whether rows
         * were removed.
         */
        fun deleteByType(type: Int) {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().deleteByType(type)
            } catch (e: Exception) {
                Logger.error(e, "wallpaper deleteByType Not found or exp")
            }
        }

        /**
         * Passes Type.NUOVO_UPDATE and the given package names to the DAO. Only SQLException is
         * caught, which returns null. Other exceptions, such as a missing database, reach the
         * caller.
         */
        fun getAllAppStoreExcluding(packageName: ArrayList<String>): List<NuovoDownload>? {
            try {
                return (Nuovo.instance() as NuovoInternal).database()!!.devicePropertiesDao().getAllAppStoreExcluding(NuovoDownload.Type.NUOVO_UPDATE, packageName)
            } catch (e: SQLException) {
                Logger.error(e, "Exception")
                return null
            }
        }
    }
}
