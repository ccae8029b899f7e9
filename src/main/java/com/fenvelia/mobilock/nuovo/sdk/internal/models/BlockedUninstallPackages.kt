/*
 * Defines the Room entity for the blocked_uninstall_packages table, where each row holds one
 * package name and a generated numeric id. Static helpers reach the database through the Nuovo
 * singleton, cast to NuovoInternal, and the DAO returned by its database()'s syncSettingsDao().
 * Reads return either entity lists or plain name strings. Before inserting, save looks up any
 * existing row with the same package name and copies that row's id, so the insert carries the
 * stored id rather than a fresh one. deleteByPackageName also resolves the row by name first, and
 * the helpers log or print the database errors they catch instead of rethrowing them.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import android.database.SQLException

@Entity(tableName = "blocked_uninstall_packages")
class BlockedUninstallPackages(
    @ColumnInfo(name = BlockedUninstallPackages.Columns.PACKAGE_NAME)
    @JvmField var mPackageName: String?
) {
    /**
     * A new row keeps 0 so Room generates the id on insert, and save overwrites this value with
     * the id of a stored row that has the same name.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BlockedUninstallPackages.Columns.ID)
    @JvmField
    var mId: Long = 0

    fun getId(): Long {
        return mId
    }

    fun getPackageName(): String? {
        return mPackageName
    }

    fun setId(mId: Long) {
        this.mId = mId
    }

    fun setPackageName(packageName: String) {
        mPackageName = packageName
    }

    interface Columns {
        companion object {
            const val ID = "id"

            const val PACKAGE_NAME = "package_name"
        }
    }

    companion object {

        /**
         * Retrieve all current blocked_uninstall_packages
         */
        fun all(): List<BlockedUninstallPackages>? {
            // If the DAO read throws SQLException, the trace is printed and an empty list is
            // returned instead.
            try {
                val nuovoInternal = Nuovo.instance() as NuovoInternal
                val nuDatabase = nuovoInternal.database()!!
                return nuDatabase.syncSettingsDao().getAll()
            } catch (e: SQLException) {
                e.printStackTrace()
            }

            return ArrayList()
        }

        /**
         * Return a List<String> instead of List<BlockedUninstallPackages>
         */
        fun allAsStringList(): List<String> {
            // Each row is reduced to its package name; on an SQLException from the read, the empty
            // list is returned.
            val packageNames = ArrayList<String>()
            try {
                val nuovoInternal = Nuovo.instance() as NuovoInternal
                val nuDatabase = nuovoInternal.database()!!
                for (blockedPackage in nuDatabase.syncSettingsDao().getAll()) {
                    packageNames.add(blockedPackage.getPackageName()!!)
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            return packageNames
        }

        /**
         * Finds a BlockedUninstallPackages entry on the BlockedUninstallPackages table
         * by the given packageName
         */
        fun findByPackage(packageName: String?): BlockedUninstallPackages? {
            // A null name returns null without touching the database, and any exception is logged
            // and also returns null, so a caller cannot tell a failure from a missing row.
            return if (packageName != null) {
                try {
                    val nuovoInternal = Nuovo.instance() as NuovoInternal
                    val nuDatabase = nuovoInternal.database()!!
                    nuDatabase.syncSettingsDao().findByPackageName(packageName)
                } catch (e: Exception) {
                    Log2.logException(e, "Not found or exp")
                    null
                }

            } else null

        }

        /**
         * Store to the DB
         *
         * @param data as BlockedUninstallPackages
         */
        @Synchronized
        fun save(data: BlockedUninstallPackages?) {
            // Because this method is synchronized, concurrent saves run their lookup-then-insert
            // one at a time.
            try {
                // For example, if data names a package already stored with id 7, data.mId becomes
                // 7 before the insert; if no row matches, or data is null, mId is left as given.
                val packageName = data?.mPackageName
                val foundBlockedUninstallPackage = BlockedUninstallPackages.findByPackage(packageName)
                if (foundBlockedUninstallPackage != null && data != null) {
                    // modify and save
                    data.mId = foundBlockedUninstallPackage.mId
                }
                val nuovoInternal = Nuovo.instance() as NuovoInternal
                val nuDatabase = nuovoInternal.database()!!
                nuDatabase.syncSettingsDao().insert(data)
            } catch (exp: Exception) {
                Log2.logMessage("Exception while storing the BlockedUninstallPackages")
            }

        }

        /**
         * Deletes the selected blocked uninstall application
         *
         * @param data as BlockedUninstallPackages
         */
        fun delete(data: BlockedUninstallPackages) {

            try {
                val nuovoInternal = Nuovo.instance() as NuovoInternal
                val nuDatabase = nuovoInternal.database()!!
                nuDatabase.syncSettingsDao().delete(data)
            } catch (exp: SQLException) {
                Log2.logException(exp, "exp")
            }

        }

        /**
         * Deletes the selected Blocked Uninstall Application
         *
         * @param packageName as String
         */
        fun deleteByPackageName(packageName: String?) {
            // Deleting the looked-up row, rather than a caller-built entity, makes the delete use
            // the stored id; a null or unknown name deletes nothing.
            val found = BlockedUninstallPackages.findByPackage(packageName)
            if (found != null) {
                BlockedUninstallPackages.delete(found)
            }
        }

        /**
         * Deletes all BlockedUninstallPackages
         */
        fun deleteAll() {
            // Every row goes through the DAO, and an SQLException is only printed.
            try {
                val nuovoInternal = Nuovo.instance() as NuovoInternal
                val nuDatabase = nuovoInternal.database()!!
                nuDatabase.syncSettingsDao().deleteAll()
            } catch (exp: SQLException) {
                exp.printStackTrace()
            }

        }
    }
}
