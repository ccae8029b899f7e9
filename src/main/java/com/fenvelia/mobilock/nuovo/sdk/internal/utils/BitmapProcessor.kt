package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color

/**
 * Prepares a downloaded image as wallpaper: loads it, scales it to the wallpaper size and centres
 * it on a canvas of exactly that size.
 */
class BitmapProcessor {
    fun loadBitmap(path: String?, wallpaperManager: WallpaperManager): Bitmap? = BitmapFactory.decodeFile(path)

    /** "autofill" scales to cover the wallpaper size; any other mode scales to fit inside it. */
    fun fitBitmap(bitmap: Bitmap, mode: String, wallpaperManager: WallpaperManager): Bitmap? {
        val width = wallpaperManager.desiredMinimumWidth.takeIf { it > 0 } ?: bitmap.width
        val height = wallpaperManager.desiredMinimumHeight.takeIf { it > 0 } ?: bitmap.height
        val sx = width.toFloat() / bitmap.width
        val sy = height.toFloat() / bitmap.height
        val scale = if (mode == "autofill") maxOf(sx, sy) else minOf(sx, sy)
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt()), true)
    }

    fun processForWallpaper(context: Context, bitmap: Bitmap, wallpaperManager: WallpaperManager): Bitmap? {
        val width = wallpaperManager.desiredMinimumWidth.takeIf { it > 0 } ?: bitmap.width
        val height = wallpaperManager.desiredMinimumHeight.takeIf { it > 0 } ?: bitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, (width - bitmap.width) / 2f, (height - bitmap.height) / 2f, null)
        return result
    }
}
