package obvaza.domain.deviceinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import obvaza.domain.deviceinfo.models.AppInfo

/**
 * Lists the installed packages through PackageManager, split into user and system apps.
 */
class AppsData(private val context: Context) {

    val userApps: ArrayList<AppInfo> get() = installedApps(system = false)

    val systemApps: ArrayList<AppInfo> get() = installedApps(system = true)

    /**
     * The appId is the package's Linux uid; group is "system" or "user" after FLAG_SYSTEM.
     */
    private fun installedApps(system: Boolean): ArrayList<AppInfo> {
        val apps = ArrayList<AppInfo>()
        for (info in context.packageManager.getInstalledPackages(0)) {
            val appInfo = info.applicationInfo ?: continue
            val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            if (isSystem == system) {
                val group = if (isSystem) "system" else "user"
                apps.add(AppInfo(appInfo.uid.toString(), info.packageName, info.versionName, group))
            }
        }
        return apps
    }
}
