package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.content.Context

/**
 * System services read for the hardware, screen and audio signals; each is fetched on first use.
 */
class SystemInfo(val application: Application) {
    val powerManager: Lazy<Any?> = lazy { application.getSystemService(Context.POWER_SERVICE) }
    val activityManager: Lazy<Any?> = lazy { application.getSystemService(Context.ACTIVITY_SERVICE) }
    val audioManager: Lazy<Any?> = lazy { application.getSystemService(Context.AUDIO_SERVICE) }
}
