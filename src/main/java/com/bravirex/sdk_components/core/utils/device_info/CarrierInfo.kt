/*
 * Fetches the application's telephony system service on first read and keeps it, untyped.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.content.Context

class CarrierInfo(val application: Application) {
    val telephonyManager: Lazy<Any?> = lazy { application.getSystemService(Context.TELEPHONY_SERVICE) }
}
