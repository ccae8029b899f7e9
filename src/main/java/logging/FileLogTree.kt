package logging

import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Tree
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.UploadLogFiles
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the SDK's log to a file in the app's files directory (kept under 1 MB), which can be
 * uploaded to the server or copied out for support.
 */
class FileLogTree : Tree() {
    /** Set to copy the log out (to the app's external files) with the next message. */
    @Volatile
    var isExtracting = false

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    private fun logFile(): File? = try {
        File(Nuovo.INSTANCE.context().filesDir, "nuovo_logs").apply { mkdirs() }.let { File(it, LOG_NAME) }
    } catch (e: Exception) {
        null
    }

    @Synchronized
    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        val file = logFile() ?: return
        try {
            if (file.length() > MAX_SIZE) file.renameTo(File(file.parentFile, "$LOG_NAME.old"))
            file.appendText("${format.format(Date())} $priority $tag$message" +
                (if (t != null) "\n" + Log.getStackTraceString(t) else "") + "\n")
        } catch (e: Exception) {
            return
        }
        if (isExtracting) {
            isExtracting = false
            collectLogs(true)
        }
    }

    /** extract: copy the log to the external files directory; otherwise upload it. */
    fun collectLogs(extract: Boolean) {
        if (!extract) {
            uploadLogs(true)
            return
        }
        val file = logFile() ?: return
        val target = Nuovo.INSTANCE.context().getExternalFilesDir(null) ?: return
        synchronized(this) { if (file.exists()) file.copyTo(File(target, LOG_NAME), true) }
    }

    /** Moves the current log aside and hands it to UploadLogFiles. */
    fun uploadLogs(force: Boolean) {
        val file = logFile() ?: return
        val upload = synchronized(this) {
            if (!file.exists() || file.length() == 0L) return
            File(file.parentFile, "upload_${System.currentTimeMillis()}.log").also { file.renameTo(it) }
        }
        val request = UploadLogFiles.buildUploadRequest(
            Data.Builder().putString(UploadLogFiles.KEY_FILE_PATH, upload.absolutePath).build()
        )
        WorkManager.getInstance(Nuovo.INSTANCE.context()).enqueueUniqueWork(
            UploadLogFiles.LOG_UPLOAD_WORK_TAG,
            if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    companion object {
        private const val LOG_NAME = "nuovo.log"
        private const val MAX_SIZE = 1024L * 1024L
    }
}
