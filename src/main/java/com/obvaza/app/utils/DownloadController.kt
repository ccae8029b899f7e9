package com.obvaza.app.utils

import com.obvaza.app.R
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import java.io.File

class DownloadController(
    val context: Context,
    private val view: ConstraintLayout
) {
    private val downloadUrl = "https://app.nuovopay.com/download_huawei_app/"

    lateinit var snackbar: Snackbar

    fun downloadApk() {
        val fileName = "Enrolled.apk"
        val destinationPath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/"
        val destinationUri = Uri.parse("file://$destinationPath$fileName")
        val apkFile = File("$destinationPath$fileName")

        // Delete the file if it already exists
        if (apkFile.exists()) {
            apkFile.delete()
        }

        // Initialize the DownloadManager
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val downloadUri = Uri.parse(downloadUrl)

        // Create a DownloadManager.Request object with the provided download URI
        val request = DownloadManager.Request(downloadUri).apply {
            // Set the MIME type of the file to be downloaded
            setMimeType("application/vnd.android.package-archive")

            // Set the title and description for the download notification
            setTitle(context.getString(R.string.title_download))
            setDescription(context.getString(R.string.download_description))

            // Set the destination URI for the downloaded file
            setDestinationUri(destinationUri)
        }

        snackbar = showSnackbar(
            view,
            view.context.getString(R.string.download_description),
            null,
            Gravity.BOTTOM
        )
        snackbar.show()

        var downloadId = -1L

        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (id != downloadId) return
                val successful = downloadManager.query(DownloadManager.Query().setFilterById(id)).use {
                    it.moveToFirst() &&
                        it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                }
                if (!successful) {
                    context.unregisterReceiver(this)
                    snackbar.dismiss()
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // From Android 7 on, we use file provider
                    val uri = FileProvider.getUriForFile(
                        context,
                        "com.obvaza.app.provider",
                        apkFile
                    )

                    val i = Intent(Intent.ACTION_VIEW).apply {
                        // Add the necessary flags for reading the file
                        this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        // Add the FLAG_ACTIVITY_CLEAR_TOP flag when opening the APK file
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        // Add the NOT_UNKNOWN_SOURCE flag when opening the APK file
                        this.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)

                        // Set the data and type of the intent
                        this.setData(uri)
                    }

                    context.startActivity(i)
                    context.unregisterReceiver(this)
                    snackbar.dismiss()
                } else { // If Android < 7
                    // Use the traditional intent to open the APK file
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        // Add the CLEAR_TOP flag to clear any activities on top of the new one
                        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                        // Set the data and type of the intent
                        this.setDataAndType(destinationUri, "application/vnd.android.package-archive")
                    }

                    context.startActivity(i)
                    context.unregisterReceiver(this)
                    snackbar.dismiss()
                }
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        downloadId = downloadManager.enqueue(request)
    }
}
