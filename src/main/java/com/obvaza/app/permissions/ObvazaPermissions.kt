package com.obvaza.app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Holds the supplied Context and tells which of the permissions that the device data needs (the
 * contacts and the calendar it reads) the user has not granted yet.
 */
class ObvazaPermissions(
    val context: Context
) {

    /**
     * Asked again on every call, so a permission granted in the system settings counts at once.
     */
    fun missingPermissions(): List<String> = PERMISSIONS.filter { permission ->
        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
    }

    companion object {
        val PERMISSIONS = listOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALENDAR
        )
    }
}
