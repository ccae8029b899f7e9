package com.fenvelia.mobilock.nuovo.sdk.internal.ui.widgets

import android.content.Context
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController

/**
 * The refresh widget's request: a refresh starts unless one is already running, which the
 * widget's result (RefreshWidgetProvider.updateWidgetState) ends.
 */
class WidgetHandler {
    @Volatile
    private var lastStart = 0L

    /** Starts a refresh; false when one started less than a minute ago is still running. */
    fun startRefresh(context: Context?): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastStart < 60_000L) return false
        lastStart = now
        DeviceController.refresh()
        return true
    }
}
