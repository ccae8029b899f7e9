/*
 * Helpers for location flows: a fine-location permission check, a GPS-provider check that returns
 * false on any exception, a fragment helper that shows or dismisses a blocking location-fetching
 * dialog, and device descriptors built from Build fields.
 */
@file:JvmName("LocationExtensions")

package com.bravirex.sdk_components.core.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager

internal fun Context.hasFineLocationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

internal fun LocationManager.isGpsProviderEnabled(): Boolean {
    return try {
        isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (_: Exception) {
        false
    }
}

internal fun Fragment.toggleLocationDialog(
    locationDialog: Dialog?,
    show: Boolean,
    appearanceManager: AppearanceManager
): Dialog? {
    // Hiding returns the same dialog, now dismissed, so the caller can keep one reference; a null
    // dialog stays null.
    if (!show) {
        locationDialog?.dismiss()
        return locationDialog
    }
    // Returns early so a second dialog is not stacked over one that is already visible.
    if (locationDialog?.isShowing == true) {
        return locationDialog
    }
    val builder = AlertDialog.Builder(requireContext())
    val inflater = layoutInflater
    val dialogView = inflater.inflate(R.layout.metamap_location_fetching_dialog, null)
    builder.setView(dialogView)

    appearanceManager.applyAppearance(dialogView)

    dialogView.findViewById<ImageView>(R.id.ivLocationFetch)
        .setColorFilter(appearanceManager.getAppearanceData().primaryColor)

    // Back presses and outside taps cannot close the dialog, and the transparent window background
    // lets the inflated layout supply the visible shape.
    val newDialog = builder.create().apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    newDialog.show()
    return newDialog
}

internal fun getAndroidVersionName(): String {
    return try {
        // Finds by reflection the first Build.VERSION_CODES field whose int equals the running
        // SDK_INT and returns its name; no match or a reflection error gives UNKNOWN.
        Build.VERSION_CODES::class.java.fields.firstOrNull {
            it.getInt(Build.VERSION_CODES::class.java) == Build.VERSION.SDK_INT
        }?.name ?: "UNKNOWN"
    } catch (_: Exception) {
        "UNKNOWN"
    }
}

internal fun getDeviceModelName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
