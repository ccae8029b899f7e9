package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

/**
 * Keyed by package name, so the table holds at most one row per package.
 */
@Entity(tableName = "hidden_apps")
class HiddenApps {
    @JvmField
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = Columns.PACKAGE_NAME)
    var packageName: String

    @JvmField
    @NonNull
    @ColumnInfo(name = Columns.POLICY_TYPE, defaultValue = "" + PolicyType.AGENT_POLICY)
    var policyType: Int

    interface PolicyType {
        companion object {
            const val AGENT_POLICY = 1
            const val BYOD_POLICY = 2
        }
    }

    interface Columns {
        companion object {
            const val PACKAGE_NAME = "package_name"
            const val POLICY_TYPE = "policy_type"
        }
    }

    /**
     * Defaults to an empty package name and AGENT_POLICY until the fields are set.
     */
    constructor() {
        packageName = ""
        policyType = PolicyType.AGENT_POLICY
    }

    constructor(packageName: String, policyType: Int) {
        this.packageName = packageName
        this.policyType = policyType
    }

    /**
     * Every helper catches all exceptions, including a null database or a failed cast, and only
     * logs them. Reads then return an empty list or null, so callers cannot tell a failure from an
     * empty table.
     */
    companion object {
        fun saveHiddenApp(details: HiddenApps) {
            try {
                val database = (Nuovo.instance() as NuovoInternal).database()
                database!!.lockScheduleAnalyticsDao().insert(details)
            } catch (e: Exception) {
                Log2.log("Exception while save the HiddenApps")
            }
        }

        fun allHiddenApps(): List<HiddenApps> {
            return try {
                val database = (Nuovo.instance() as NuovoInternal).database()
                database!!.lockScheduleAnalyticsDao().getAll()
            } catch (e: Exception) {
                Log2.log("Exception while load all the HiddenApps")
                emptyList()
            }
        }

        fun getAllHiddenAppsByType(type: Int): List<HiddenApps> {
            return try {
                val database = (Nuovo.instance() as NuovoInternal).database()
                database!!.lockScheduleAnalyticsDao().getAllByType(type)
            } catch (e: Exception) {
                Log2.log("Exception while laod all by type the HiddenApps")
                emptyList()
            }
        }

        fun deleteAll() {
            try {
                val database = (Nuovo.instance() as NuovoInternal).database()
                database!!.lockScheduleAnalyticsDao().deleteAll()
            } catch (e: Exception) {
                Log2.log("Exception while clear HiddenApps table")
            }
        }

        /**
         * A null packageName throws inside the try and returns null, the same as a package with no
         * row.
         */
        operator fun get(packageName: String?): HiddenApps? {
            return try {
                val database = (Nuovo.instance() as NuovoInternal).database()
                val hiddenAppsDao = database!!.lockScheduleAnalyticsDao()
                hiddenAppsDao.getByPackageName(packageName!!)
            } catch (e: Exception) {
                Log2.log("Exception while getting the HiddenApps")
                null
            }
        }

        /**
         * A null packageName is caught and logged, and nothing is deleted.
         */
        fun remove(packageName: String?) {
            try {
                val database = (Nuovo.instance() as NuovoInternal).database()
                val hiddenAppsDao = database!!.lockScheduleAnalyticsDao()
                hiddenAppsDao.deleteByPackageName(packageName!!)
            } catch (e: Exception) {
                Log2.log("Exception while delete the HiddenApps")
            }
        }
    }
}
