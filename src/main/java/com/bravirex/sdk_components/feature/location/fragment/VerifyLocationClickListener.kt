/*
 * Handles clicks on the location verification screen, with one listener per index. Index 0 starts
 * fetching, 1 opens this app's system settings page, 2 asks for fine location only when it is
 * missing, 3 asks unconditionally, and any other index uploads a report without a position. The
 * permission request and the upload both run through the fragment's own launcher and view model.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bravirex.sdk_components.core.utils.getAndroidVersionName
import com.bravirex.sdk_components.core.utils.getDeviceModelName
import com.bravirex.sdk_components.core.utils.hasFineLocationPermission
import com.bravirex.sdk_components.feature.location.MetaMapLocationData

internal class VerifyLocationClickListener(private val fragment: VerifyLocationFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.startLocationFetch()
            }
            1 -> {
                // Open the app's details screen in system settings
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The settings action reads the target app from a package-scheme URI built from
                // this app's package name.
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }
            2 -> {
                val context = fragment.requireContext()
                // When permission is already granted this branch does nothing, so no prompt is
                // shown.
                val hasFineLocationPermission = context.hasFineLocationPermission()
                if (hasFineLocationPermission.not()) {
                    fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
            3 -> {
                // Unlike index 2, this launches the request without checking, even when fine
                // location is already granted.
                fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            else -> {
                // Upload location data without coordinates
                val currentTime = System.currentTimeMillis()
                val deviceName = getDeviceModelName()
                val osVersion = getAndroidVersionName()
                val viewModel = fragment.viewModel
                // The report has null latitude, longitude, accuracy and browser. It carries only
                // the device, the click time in epoch milliseconds and the OS version.
                val locationData = MetaMapLocationData(null, null, null, null, deviceName, currentTime, version = osVersion)
                viewModel.uploadLocation(locationData, true)
            }
        }
    }
}
