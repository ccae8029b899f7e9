/*
 * Room access to nuovo_download: lookups by download_id, file_path or package_name return the
 * first match, and the lookup by type returns the newest. getAllAppStoreExcluding returns rows of
 * every other type whose package is not in the list; rows with a null package_name also drop out,
 * because NOT IN on NULL is never true.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload

/**
 * Downloads of apps, updates and wallpapers (NUDatabase.devicePropertiesDao).
 */
@Dao
interface NuovoDownloadDao2 {
    /**
     * A row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(download: NuovoDownload)

    /**
     * Null when the id is unknown.
     */
    @Query("SELECT * FROM nuovo_download WHERE download_id = :downloadId LIMIT 1")
    fun findByDownloadId(downloadId: Long): NuovoDownload?

    @Query("SELECT * FROM nuovo_download WHERE download_type = :type ORDER BY id DESC LIMIT 1")
    fun findByType(type: Int): NuovoDownload?

    @Query("SELECT * FROM nuovo_download WHERE file_path = :path LIMIT 1")
    fun findByDownloadPath(path: String?): NuovoDownload?

    @Query("SELECT * FROM nuovo_download WHERE package_name = :packageName LIMIT 1")
    fun findByPackage(packageName: String?): NuovoDownload?

    @Query("SELECT * FROM nuovo_download WHERE download_type != :type AND package_name NOT IN (:packageNames)")
    fun getAllAppStoreExcluding(type: Int, packageNames: List<String>): List<NuovoDownload>

    /**
     * Matches the stored row by primary key only.
     */
    @Delete
    fun delete(download: NuovoDownload)

    /**
     * Removes every row of that type, not just the newest.
     */
    @Query("DELETE FROM nuovo_download WHERE download_type = :type")
    fun deleteByType(type: Int)
}
