/*
 * Looks up the system DownloadManager row for a download id and turns its local URI into a file
 * path.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.fenvelia.mobilock.nuovo.sdk.Nuovo

/**
 * The local file of a DownloadManager download.
 */
object DownloadPathResolver {
    fun resolvePath(downloadId: Long): String? {
        val manager = Nuovo.INSTANCE.context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor on every return path. A null cursor falls through to null.
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is missing. A null local URI, before
                // any data is stored, returns null.
                val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) ?: return null
                return Uri.parse(uri).path
            }
        }
        // Reached for an unknown id or an empty cursor.
        return null
    }
}
