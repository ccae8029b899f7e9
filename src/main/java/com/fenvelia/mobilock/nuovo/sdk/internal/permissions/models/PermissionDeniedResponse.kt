package com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models

/**
 * A permission the user refused; permanently when the system will not ask again.
 */
class PermissionDeniedResponse private constructor(val permissionName: String, private val permanentlyDenied: Boolean) {
    fun isPermanentlyDenied(): Boolean = permanentlyDenied

    companion object {
        fun create(permission: String, permanentlyDenied: Boolean) = PermissionDeniedResponse(permission, permanentlyDenied)
    }
}
