/*
 * Built only through create, it holds just the granted permission's name.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models

/**
 * A permission the user granted.
 */
class PermissionGrantedResponse private constructor(val permissionName: String) {
    companion object {
        fun create(permission: String) = PermissionGrantedResponse(permission)
    }
}
