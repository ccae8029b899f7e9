package com.fenvelia.mobilock.nuovo.sdk.internal.permissions

import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionDeniedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionGrantedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionRequest2

/**
 * Asks for the permissions of request and hears whether they were granted.
 */
interface PermissionListener {
    val request: PermissionRequest2

    fun onGranted(response: PermissionGrantedResponse?)

    fun onDenied(response: PermissionDeniedResponse?)
}
