package com.bravirex.sdk_components.core.utils

import android.content.Context
import java.io.File

/**
 * The SDK's working files: captures and renders go to the data directory, recordings to the
 * videos directory inside it; both live in the app's cache.
 */
object AppFileManager {
    private const val DATA_DIR = "metamap"
    private const val VIDEOS_DIR = "videos"

    fun getDataDir(context: Context): String =
        File(context.cacheDir, DATA_DIR).apply { mkdirs() }.absolutePath

    fun getVideosDir(context: Context): String =
        File(getDataDir(context), VIDEOS_DIR).apply { mkdirs() }.absolutePath

    /**
     * Removes every file of the data directory, recordings included.
     */
    fun cleanDataDir(context: Context) {
        File(context.cacheDir, DATA_DIR).listFiles()?.forEach { it.deleteRecursively() }
    }

    fun deleteFile(path: String?) {
        path?.let { File(it).delete() }
    }

    /**
     * A capture that is done with (uploaded, or left for a retake) is removed, so the next capture
     * never meets a stale file at the same path.
     */
    fun validatePath(path: String?) {
        path?.let { File(it) }?.takeIf { it.exists() }?.delete()
    }
}
