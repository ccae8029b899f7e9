package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

import android.database.SQLException

/**
 * Phase lock apps data structure that will be get stored in the room db for retrieving the data locally
 */
@Entity(
  tableName = "phase_lock_apps"
)
class PhaseLockApps {

  /**
   * Left at 0, Room assigns a fresh id on insert.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = ID, defaultValue = "0")
  var mId: Long = 0

  @SerializedName("package_name")
  @ColumnInfo(name = PACKAGE_NAME)
  var mAppPackageName: String? = null

  /**
   * -1 marks an app whose phase was not given.
   */
  @SerializedName("phase")
  @ColumnInfo(name = PHASE, defaultValue = "-1")
  var mPhase: Int = -1

  @ColumnInfo(name = EXTRA_FIELD_1)
  var mExtraField1: String? = null

  fun getPackageName(): String? {
    return mAppPackageName
  }

  fun getPhaseLevel(): Int {
    return mPhase
  }

  companion object {

    /**
     * The columns available for the [PhaseLockApps]
     */
    const val ID = "id"

    const val PACKAGE_NAME = "package_name"

    const val PHASE = "phase_number"

    const val EXTRA_FIELD_1 = "extra_field_one"

    /**
     * Stores the set of apps for the phases inside DB, clearing the table when the set is empty
     *
     * @param apps
     */
    fun store(apps: List<PhaseLockApps>) {
      // An empty list clears every stored app, and this method takes no lock.
      if (apps.isEmpty()) {
        deleteAll()
      } else {
        // This is an unchecked cast, so null names read from the database stay in the list.
        val packageNamesFromDB = allAsStringList() as List<String>
        // If any app has a null package name, this list stops at that app.
        val packageNamesReceivedFromServer = convertToStringList(apps) as List<String>
        // With an empty table every received app is inserted, with no diff.
        if (packageNamesFromDB.isEmpty()) {
          savePackagesInDb(apps)
        } else {
          // The diff is by package name, then by phase. For example, DB {a, b} and server {b, c}: a
          // is deleted, c is inserted, and b keeps its stored row unless its phase changed.
          calculateDeltaForApps(packageNamesReceivedFromServer, packageNamesFromDB, apps)
        }
      }
    }

    private fun calculateDeltaForApps(
      packageNamesReceivedFromServer: List<String>,
      packageNamesFromDB: List<String>,
      appsToBeStored: List<PhaseLockApps>
    ) {
      val packageNameToApp = HashMap<String, PhaseLockApps>()
      for (app in appsToBeStored) {
        // A null package name throws here, uncaught, and aborts store. For duplicate names the
        // later app wins.
        packageNameToApp[app.getPackageName()!!] = app
      }
      val packageNamesSetForServer = HashSet(packageNamesReceivedFromServer)
      val packageNamesSetFromDb = HashSet(packageNamesFromDB)
      // Stored apps whose phase changed are removed here and stored again below.
      for (packageName in packageNamesSetFromDb.intersect(packageNamesSetForServer)) {
        val storedApp = findByPackage(packageName)
        if (storedApp != null && storedApp.getPhaseLevel() != packageNameToApp[packageName]?.getPhaseLevel()) {
          delete(storedApp)
          packageNamesSetFromDb.remove(packageName)
        }
      }
      // Removals run before inserts.
      deleteRemovedPackagesFromDb(packageNamesSetFromDb, packageNamesSetForServer)
      saveNewlyAddedPackages(packageNameToApp, packageNamesSetForServer, packageNamesSetFromDb)
    }

    /**
     * Saves the new apps to the DB which are not presently available in the DB
     *
     * @param packageNameToApp
     * @param packageNamesSetForServer
     * @param packageNamesSetFromDb
     */
    private fun saveNewlyAddedPackages(
      packageNameToApp: Map<String, PhaseLockApps>,
      packageNamesSetForServer: Set<String>,
      packageNamesSetFromDb: Set<String>
    ) {
      val newPackagesToBeAdded = packageNamesSetForServer.subtract(packageNamesSetFromDb)
      if (newPackagesToBeAdded.isNotEmpty()) {
        for (app in newPackagesToBeAdded) {
          // Every name here came from appsToBeStored, so the lookup finds an app.
          save(packageNameToApp[app])
        }
      }
    }

    /**
     * Deletes the packages from the db which are not in the newly given set
     *
     * @param packageNamesFromDB
     * @param packageNamesReceivedFromServer
     */
    private fun deleteRemovedPackagesFromDb(
      packageNamesFromDB: Set<String>,
      packageNamesReceivedFromServer: Set<String>
    ) {
      val packagesToBeDeleted = packageNamesFromDB.subtract(packageNamesReceivedFromServer)
      if (packagesToBeDeleted.isNotEmpty()) {
        for (packageToBeDeleted in packagesToBeDeleted) {
          deleteByPackageName(packageToBeDeleted)
        }
      }
    }

    /**
     * Saves the apps to the DB
     *
     * @param appsToBeStored
     */
    private fun savePackagesInDb(appsToBeStored: List<PhaseLockApps>) {
      for (app in appsToBeStored) {
        save(app)
      }
    }

    /**
     * Converts PhaseLockApps models to the list of their package names
     *
     * @param models
     * @return List<String>
     */
    fun convertToStringList(models: List<PhaseLockApps>?): List<String>? {
      val newList = ArrayList<String>()
      if (!models.isNullOrEmpty()) {
        try {
          for (model in models) {
            // A null name throws NPE. It is caught, and the names collected so far are returned.
            newList.add(model.getPackageName()!!)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      return newList
    }

    /**
     * Gets all the apps available in the db as [String] package names only
     *
     * @return
     */
    fun allAsStringList(): List<String?> {
      val packageNameList: MutableList<String?> = ArrayList()
      try {
        // Null rows are skipped. Only SQLException is caught, so a null database propagates.
        val phaseLockApps = (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().getAll()
        for (phaseLockApp in phaseLockApps) {
          if (phaseLockApp != null) {
            packageNameList.add(phaseLockApp.getPackageName())
          }
        }
      } catch (e: SQLException) {
        e.printStackTrace()
      }
      return packageNameList
    }

    /**
     * Gets all entries from the [PhaseLockApps] table
     */
    val all: List<PhaseLockApps?>?
      get() {
        var phaseLockApps: List<PhaseLockApps?>? = ArrayList()
        try {
          phaseLockApps = (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().getAll()
        } catch (e: SQLException) {
          e.printStackTrace()
        }
        return phaseLockApps
      }

    /**
     * Saves PhaseLockApps inside db
     *
     * @param phaseLockApps
     */
    @Synchronized
    fun save(phaseLockApps: PhaseLockApps?) {
      try {
        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().insert(phaseLockApps)
      } catch (e: Exception) {
        Log2.Logger.logError("Exception while storing the PhaseLockApps")
      }
    }

    /**
     * Deletes the entry from the DB for the PhaseLockApps
     *
     * @param app
     */
    fun delete(app: PhaseLockApps?) {
      try {
        if (app == null) {
          return
        }

        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().deleteById(app.mId)
      } catch (e: SQLException) {
        Log2.Logger.logException(e, "exp")
      }
    }

    /**
     * Looks up and then deletes by id, so only the single row returned by findByPackage is
     * removed.
     */
    fun deleteByPackageName(packageName: String) {
      val app = findByPackage(packageName)
      if (app != null) {
        delete(app)
      }
    }

    fun findByPackage(packageName: String?): PhaseLockApps? {
      if (packageName == null) {
        return null
      }
      return try {
        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().findByPackageName(packageName)
      } catch (e: Exception) {
        Log2.Logger.logException(e, "Not found or exp")
        null
      }
    }

    /**
     * Deletes all entries from the [PhaseLockApps] table
     */
    fun deleteAll() {
      try {
        (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().deleteAll()
      } catch (e: SQLException) {
        e.printStackTrace()
      }
    }

    /**
     * Gets all the apps received for particular phase
     *
     * @param phaseLevel
     * @return
     */
    fun getAppsByPhase(phaseLevel: Int): List<PhaseLockApps?>? {
      var phaseLockAppsList: List<PhaseLockApps?>? = null
      try {
        phaseLockAppsList = (Nuovo.instance() as NuovoInternal).database()!!.phaseLockAppsDao().getByPhase(phaseLevel)
      } catch (e: Exception) {
        e.printStackTrace()
      }

      // Callers get an empty list, never null, when the query fails or yields nothing.
      return if (phaseLockAppsList == null) {
        ArrayList()
      } else phaseLockAppsList
    }
  }
}
