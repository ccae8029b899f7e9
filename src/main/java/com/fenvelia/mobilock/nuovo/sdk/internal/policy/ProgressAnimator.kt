package com.fenvelia.mobilock.nuovo.sdk.internal.policy

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.widget.ProgressBar

/**
 * Calls of API 24 kept apart from their callers, which check the SDK level first.
 */
object ProgressAnimator {
    fun setProgressAnimated(progressBar: ProgressBar, progress: Int) {
        progressBar.setProgress(progress, true)
    }

    /** Sets the wallpaper on both the home and the lock screen. */
    fun applyBitmap(wallpaperManager: WallpaperManager, bitmap: Bitmap?) {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }
}
