/*
 * Applies a wallpaper image from a file path. The path comes either straight from the input data
 * or, on Android N and later, from a download id resolved by DownloadPathResolver. doWork resolves
 * the path and checks that the file exists, then applyWallpaper loads the bitmap and fits it with
 * the "autofill" aspect. It then processes the bitmap and sets it through ProgressAnimator or
 * WallpaperManager, updating the primary policy's wallpaper-set flag and the
 * "custom_wallpaper_applied" preference. The companion object queues this as unique one-time work
 * carrying those inputs.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.DownloadPathResolver
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.ProgressAnimator
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.BitmapProcessor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.WallpaperState
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class WallpaperResizeWorker(context: Context, workerParams: WorkerParameters) :
    AbstractWorker(context, workerParams) {
    /**
     * Every Throwable is caught and logged here, so a failure never reaches doWork.
     */
    private fun applyWallpaper(wallpaper: String?, isUserWallpaper: Boolean) {
        try {
            Log2.info("WallpaperResizeWorker processBitmap %s", wallpaper)
            val wallpaperManager: WallpaperManager =
                WallpaperManager.getInstance(Nuovo.INSTANCE.context())

            val processor = BitmapProcessor()
            var originalWallpaper: Bitmap? = processor.loadBitmap(wallpaper, wallpaperManager)

            // A missing or already recycled bitmap stops the work. Only the missing case is
            // logged.
            if (originalWallpaper == null || originalWallpaper.isRecycled) {
                if (originalWallpaper == null) {
                    Log2.error("Error setting wallpaper (bitmap): $wallpaper")
                    Log2.error("Error setting wallpaper %s", wallpaper)
                }
                return
            }

            if (!originalWallpaper.isRecycled) {
                var paddedWallpaper: Bitmap? = originalWallpaper
                // If fitting or processing throws, paddedWallpaper keeps the last value assigned
                // to it: the original bitmap when fitBitmap throws, or the fitted one when
                // processForWallpaper throws.
                try {
                    // Resize the image using the "autofill" aspect
                    paddedWallpaper =
                        processor.fitBitmap(originalWallpaper, "autofill", wallpaperManager)

                    paddedWallpaper = processor.processForWallpaper(
                        Nuovo.INSTANCE.context(),
                        paddedWallpaper!!,
                        wallpaperManager
                    )
                } catch (error: Exception) {
                    // ignore
                }

                try {
                    // The flag is raised before the bitmap is applied. For a non-user wallpaper it
                    // is lowered again afterwards, and for a user wallpaper it stays set.
                    if (PolicyManager.primaryDevicePolicy()!!.isWallpaperSet() == false) PolicyManager.primaryDevicePolicy()!!
                        .setWallpaperSet(true)

                    // Devices with live wallpaper support get the bitmap through ProgressAnimator,
                    // and all others through WallpaperManager.setBitmap.
                    if (DeviceCapabilities.isLiveWallpaperSupported()) {
                        ProgressAnimator.applyBitmap(wallpaperManager, paddedWallpaper)
                    } else {
                        wallpaperManager.setBitmap(paddedWallpaper)
                    }

                    // A non-user wallpaper marks "custom_wallpaper_applied" true and clears the
                    // wallpaper-set flag raised above.
                    if (!isUserWallpaper) {
                        PreferenceStore.put(
                            "custom_wallpaper_applied",
                            true
                        )

                        if (PolicyManager.primaryDevicePolicy()!!.isWallpaperSet()) {
                            PolicyManager.primaryDevicePolicy()!!
                                .setWallpaperSet(false)
                        }
                    } else {
                        WallpaperState.setCurrentWallpaperId(
                            WallpaperState.currentWallpaperId()
                        )
                    }
                } catch (ex: IOException) {
                    // Only an IOException resets the preference to false. Other exceptions jump to
                    // the outer catch, which skips the recycle below.
                    PreferenceStore.put(
                        "custom_wallpaper_applied", false
                    )
                    ex.printStackTrace()
                }

                // This is reached after a successful set and also after an IOException, so the
                // bitmap is released in both cases.
                paddedWallpaper!!.recycle()

                Log2.info(
                    "wallpaper changed to %s with aspect %s",
                    wallpaper,
                    "autofill"
                )
            } else {
                Log2.error("Error setting recycled paddedWallpaper")
                Log2.error("Error setting recycled paddedWallpaper %s", wallpaper)
            }
        } catch (error: Throwable) {
            Log2.error(
                error,
                "Error setting wallpaper"
            )
        }
    }

    override fun doWork(): Result {
        // A download id of -1 means no download: the path is taken from the "wallpaper" string
        // instead.
        val downloadId = inputData.getLong("download_id", -1)
        val isUserWallpaper = inputData.getBoolean("is_user_wallpaper", false)

        Log2.info("WallpaperResizeWorker doWork download %s", downloadId)
        var wallpaper: String? = null
        if (downloadId == -1L) {
            wallpaper = inputData.getString("wallpaper")
        } else {
            // Below Android N a real download id leaves wallpaper null, so nothing is applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaper = DownloadPathResolver.resolvePath(downloadId)
            }
        }
        Log2.info("WallpaperResizeWorker doWork wallpaper path %s", wallpaper)
        if (wallpaper != null) {
            val wallpaperFile = File(wallpaper)
            Log2.debug(
                "WallpaperResizeWorker doWork wallpaperFile path %s",
                wallpaperFile
            )
            if (wallpaperFile.exists()) {
                Log2.debug(
                    "#@# Resizing Wallpaper Instance: %s",
                    wallpaperFile.absolutePath
                )
                applyWallpaper(wallpaperFile.absolutePath, isUserWallpaper)
            }
        }
        // Every path returns success, including a failed apply, so the backoff criteria set in
        // schedule never lead to a retry here.
        return Result.success()
    }

    companion object {
        const val TAG = "WallpaperResizeWorker"

        /**
         * All three inputs are stored, but doWork reads the wallpaper path only when downloadId is
         * -1. The empty Constraints let the work run with no network requirement. Unlike cancel,
         * this method does not catch WorkManager exceptions, so they reach the caller.
         */
        fun schedule(downloadId: Long, isUserWallpaper: Boolean, wallpaper: String) {
            // Create a Constraints object that defines the task's requirements
            val constraints = Constraints.Builder()
                .build()

            val data = Data.Builder()
                .putLong("download_id", downloadId)
                .putBoolean("is_user_wallpaper", isUserWallpaper)
                .putString("wallpaper", wallpaper)
                .build()

            // Linear backoff uses AbstractWorker.getBackoffDelayMillis(), converted to Long
            // milliseconds.
            val wallpaperResizeWork =
                OneTimeWorkRequest.Builder(WallpaperResizeWorker::class.java)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        AbstractWorker.getBackoffDelayMillis().toLong(),
                        TimeUnit.MILLISECONDS
                    )
                    .addTag(TAG)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()

            // REPLACE keeps only the latest wallpaper request under TAG, dropping any that is
            // still pending.
            WorkManager.getInstance()
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, wallpaperResizeWork)
        }

        /**
         * Exceptions from WorkManager are ignored, so calling this when WorkManager is unavailable
         * has no effect.
         */
        fun cancel() {
            try {
                WorkManager.getInstance()
                    .cancelAllWorkByTag(TAG)
            } catch (_: Exception) {
            }
        }
    }
}
