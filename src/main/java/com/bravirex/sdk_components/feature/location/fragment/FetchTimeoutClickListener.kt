/*
 * Handles clicks on the location timeout error screen, and the index fixed at construction picks
 * the action. Index 0 asks the fragment to retry, and every other index uploads a report without a
 * position.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.view.View
import com.bravirex.sdk_components.core.utils.getAndroidVersionName
import com.bravirex.sdk_components.core.utils.getDeviceModelName
import com.bravirex.sdk_components.feature.location.MetaMapLocationData

internal class FetchTimeoutClickListener(private val fragment: LocationFetchTimeOutErrorFragment, private val index : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.handleRetryClick()
            }
            else -> {
                // Upload location data without coordinates
                val currentTime = System.currentTimeMillis()
                val deviceName = getDeviceModelName()
                val osVersion = getAndroidVersionName()
                val viewModel = fragment.viewModel
                // The four nulls are latitude, longitude, accuracy and browser. The timestamp is
                // the click time in epoch milliseconds, and the OS version string goes into
                // version.
                val locationData = MetaMapLocationData(null, null, null, null, deviceName, currentTime, version = osVersion)
                viewModel.uploadLocation(locationData, true)
            }
        }
    }
}
