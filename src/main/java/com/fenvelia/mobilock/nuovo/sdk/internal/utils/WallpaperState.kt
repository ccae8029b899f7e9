package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.app.WallpaperManager
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore

/**
 * Remembers which wallpaper (by the system's id) the user had, so it can be told apart from the
 * one the SDK sets.
 */
object WallpaperState {
    fun currentWallpaperId(): Int =
        WallpaperManager.getInstance(Nuovo.INSTANCE.context()).getWallpaperId(WallpaperManager.FLAG_SYSTEM)

    fun setCurrentWallpaperId(id: Int) = PreferenceStore.put("user_wallpaper_id", id)
}
