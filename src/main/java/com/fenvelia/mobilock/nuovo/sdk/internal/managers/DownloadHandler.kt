package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload
import rx.Observable
import java.io.File

/**
 * A finished app download is handed to the installer; after the install its file and record go.
 */
object DownloadHandler {
    fun onDownloadComplete(download: NuovoDownload) {
        InstallFallback.Create(Nuovo.INSTANCE.context())?.install(download, download.filePath)
    }

    fun cleanUp(packageName: String): Observable<Boolean> = Observable.fromCallable {
        val download = NuovoDownload.findByPackage(packageName)
        if (download != null) {
            download.filePath?.let { File(it).delete() }
            NuovoDownload.delete(download)
        }
        true
    }
}
