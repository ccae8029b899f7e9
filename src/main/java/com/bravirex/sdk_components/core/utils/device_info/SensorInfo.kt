/*
 * Fetches the application's sensor service on first read and keeps it untyped.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.content.Context

class SensorInfo(val application: Application) {
    val sensorManager: Lazy<Any?> = lazy { application.getSystemService(Context.SENSOR_SERVICE) }
}
