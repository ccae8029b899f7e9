/*
 * Handles DownloadManager completion broadcasts for downloads this SDK tracks as NuovoDownload
 * records. onReceive looks up the record by the broadcast's download id, queries DownloadManager
 * for that id's row, and passes the row's status to handleDownloadStatus. That method reports
 * completion and hands finished type-1 downloads to DownloadHandler, applies wallpapers, or
 * reports failures. The matched record is kept in a field that the status and removal helpers
 * read, so they depend on onReceive setting it first. Failed downloads, and any exception while
 * reading the cursor, remove the DownloadManager entry and delete the record.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.AppStatusReporter
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.DownloadHandler
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.WallpaperManager2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload

class DownloadCompleteReceiver : BroadcastReceiver() {
    private var downloadManager: DownloadManager? = null
    /**
     * Set on each broadcast in onReceive. handleDownloadStatus and removeDownload read it with !!
     * and assume it is non-null.
     */
    private var pendingDownload: NuovoDownload? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        downloadManager =
            Nuovo.instance().context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        Nuovo.instance().context()
        val action = intent!!.action!!
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
            // Defaults to 0 when the extra is missing, and the check below treats 0 or a negative
            // id as no download.
            val intentDownloadId =
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            if (intentDownloadId > 0) {
                pendingDownload = NuovoDownload.findByDownloadId(intentDownloadId)
                // Broadcasts for downloads without a NuovoDownload record are only logged.
                if (pendingDownload != null) {
                    Log2.log("NuovoDownload ID: %s", pendingDownload!!.uniqueId)
                    Log2.log("NuovoDownload File: %s", pendingDownload!!.filePath)
                    val query = DownloadManager.Query()
                    query.setFilterById(intentDownloadId)
                    val cursor = downloadManager!!.query(query)
                    if (cursor != null) {
                        try {
                            // If the query returns no row, the reads below throw, and the catch
                            // removes the download and its record.
                            cursor.moveToFirst()
                            handleDownloadStatus(
                                intentDownloadId,
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            )
                            // The local URI is read only for logging; the status handler has
                            // already acted on the download.
                            val filepath =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            Log2.log("File path %s", Uri.parse(filepath ?: ""))
                        } catch (e: Exception) {
                            Log2.log(e, "Exception e")
                            removeDownload(intentDownloadId)
                        }
                    }
                    // Closed outside the try, so the cursor is released on both the success and
                    // the exception paths.
                    cursor?.close()
                } else {
                    Log2.info("Received download complete for a unrelated download " + intentDownloadId)
                }
            }
        }
    }

    private fun handleDownloadStatus(downloadId: Long, status: Int) {
        when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                // A successful download that is neither type 1 nor a wallpaper gets no action and
                // keeps its record.
                if (pendingDownload!!.type == 1) {
                    Log2.info(
                        "NuovoDownload Id %s %s ",
                        pendingDownload!!.id,
                        pendingDownload!!.checksum
                    )
                    AppStatusReporter.reportDownloadEvent(
                        pendingDownload!!.packageName,
                        pendingDownload!!.versionName,
                        AppStatusReporter.DownloadEvent.DOWNLOAD_COMPLETED
                    )
                    DownloadHandler.onDownloadComplete(pendingDownload!!)
                } else if (pendingDownload!!.type == NuovoDownload.Type.WALLPAPER) {
                    WallpaperManager2.applyWallpaper(pendingDownload)
                }
            }
            // Only failures delete the record here. Paused, pending and running statuses are just
            // logged and leave everything in place.
            DownloadManager.STATUS_FAILED -> {
                AppStatusReporter.reportDownloadEvent(
                    pendingDownload!!.packageName,
                    pendingDownload!!.versionName,
                    AppStatusReporter.DownloadEvent.DOWNLOAD_FAILED
                )
                removeDownload(downloadId)
            }
            DownloadManager.STATUS_PAUSED -> Log2.log("Status  paused")
            DownloadManager.STATUS_PENDING -> Log2.log("Status  pending")
            DownloadManager.STATUS_RUNNING -> Log2.log("Status running")
        }
    }

    /**
     * Removes the DownloadManager entry by id, then deletes the record that onReceive stored.
     */
    private fun removeDownload(downloadId: Long) {
        downloadManager!!.remove(downloadId)
        NuovoDownload.delete(pendingDownload)
    }
}
