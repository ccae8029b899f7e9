/*
 * Receives the result of an AppsFlyer request and writes it to the log under the tag "Mobile".
 */
package com.obvaza.app.ui.home

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

// Logs the outcome of the AppsFlyer launch request
class AppFlyerUserIdListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        // Success is logged at error level too, so both outcomes show up in error-filtered logs.
        Log.e("Mobile", "Launch sent successfully")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.e("Mobile", "Launch failed to be sent:\n" + "Error code: " + errorCode + "\n" + "Error description: " + errorDesc)
    }
}
