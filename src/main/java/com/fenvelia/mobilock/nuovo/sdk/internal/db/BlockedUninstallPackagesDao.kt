/*
 * Room data access for the blocked_uninstall_packages table: a full read, a lookup of one row by
 * package name, a replacing insert, and deletes of one row or of all rows. The concrete insert
 * wraps the abstract one so that callers may pass null.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.BlockedUninstallPackages

/**
 * Packages the user may not uninstall (NUDatabase.syncSettingsDao).
 */
@Dao
abstract class BlockedUninstallPackagesDao {
    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM blocked_uninstall_packages")
    abstract fun getAll(): List<BlockedUninstallPackages>

    /**
     * LIMIT 1 gives one row even if a package name is stored twice. A null argument compares as
     * SQL NULL, which matches no row.
     */
    @Query("SELECT * FROM blocked_uninstall_packages WHERE package_name = :packageName LIMIT 1")
    abstract fun findByPackageName(packageName: String?): BlockedUninstallPackages?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPackage(data: BlockedUninstallPackages)

    /**
     * Null is ignored. Otherwise REPLACE in insertPackage overwrites any row with the same primary
     * key.
     */
    fun insert(data: BlockedUninstallPackages?) {
        data?.let { insertPackage(it) }
    }

    @Delete
    abstract fun delete(data: BlockedUninstallPackages)

    @Query("DELETE FROM blocked_uninstall_packages")
    abstract fun deleteAll()
}
