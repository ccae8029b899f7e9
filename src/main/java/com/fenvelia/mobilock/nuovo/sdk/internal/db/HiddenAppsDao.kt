/*
 * Room access to hidden_apps: replacing inserts, reads of all rows, by policy_type or by package
 * name, and deletes by package or of everything.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.HiddenApps

/**
 * Apps hidden by policy (NUDatabase.lockScheduleAnalyticsDao).
 */
@Dao
interface HiddenAppsDao {
    /**
     * With REPLACE, a row with the same primary key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(details: HiddenApps)

    @Query("SELECT * FROM hidden_apps")
    fun getAll(): List<HiddenApps>

    /**
     * An unknown type yields an empty list.
     */
    @Query("SELECT * FROM hidden_apps WHERE policy_type = :type")
    fun getAllByType(type: Int): List<HiddenApps>

    /**
     * Returns only the first match, while deleteByPackageName removes every match.
     */
    @Query("SELECT * FROM hidden_apps WHERE package_name = :packageName LIMIT 1")
    fun getByPackageName(packageName: String): HiddenApps?

    @Query("DELETE FROM hidden_apps WHERE package_name = :packageName")
    fun deleteByPackageName(packageName: String)

    @Query("DELETE FROM hidden_apps")
    fun deleteAll()
}
