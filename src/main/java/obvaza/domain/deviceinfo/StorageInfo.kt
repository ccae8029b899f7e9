package obvaza.domain.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File
import obvaza.domain.deviceinfo.models.StorageInfo as StorageSizes

/**
 * Storage sizes from StatFs and the total RAM from ActivityManager, all in bytes. The internal
 * storage is the data partition; the external one is the app's primary shared-storage directory.
 */
class StorageInfo(private val context: Context) {

    val totalMemory: Long
        get() {
            val memoryInfo = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getMemoryInfo(memoryInfo)
            return memoryInfo.totalMem
        }

    val totalStorage: Long get() = StatFs(Environment.getDataDirectory().path).totalBytes

    val freeStorage: Long get() = StatFs(Environment.getDataDirectory().path).availableBytes

    /** Total, used and free bytes of "internal" and, when mounted, "external" storage. */
    val storages: LinkedHashMap<String, StorageSizes>
        get() {
            val storages = linkedMapOf("internal" to sizesOf(Environment.getDataDirectory()))
            context.getExternalFilesDir(null)?.let { storages["external"] = sizesOf(it) }
            return storages
        }

    private fun sizesOf(path: File): StorageSizes {
        val statFs = StatFs(path.path)
        val total = statFs.totalBytes
        val free = statFs.availableBytes
        return StorageSizes(total.toString(), (total - free).toString(), free.toString())
    }
}
