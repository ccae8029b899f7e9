/*
 * Fetches the application's Bluetooth system service on first read and keeps it, untyped.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.content.Context

class BlueToothInfo(val application: Application) {
    val bluetoothManager: Lazy<Any?> = lazy { application.getSystemService(Context.BLUETOOTH_SERVICE) }
}
