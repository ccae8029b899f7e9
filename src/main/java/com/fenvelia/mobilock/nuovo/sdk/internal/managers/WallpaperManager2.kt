package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.WallpaperResizeWorker

/**
 * A downloaded wallpaper is fitted and set by WallpaperResizeWorker.
 */
object WallpaperManager2 {
    fun applyWallpaper(download: NuovoDownload?) {
        val path = download?.filePath ?: return
        WallpaperResizeWorker.schedule(download.uniqueId, false, path)
    }
}
