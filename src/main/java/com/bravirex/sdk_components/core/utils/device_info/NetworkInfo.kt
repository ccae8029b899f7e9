/*
 * Fetches the application's connectivity system service on first read and keeps it, untyped.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.content.Context

class NetworkInfo(val application: Application) {
    val connectivityManager: Lazy<Any?> = lazy { application.getSystemService(Context.CONNECTIVITY_SERVICE) }
}
