/*
 * Collects granted and denied responses in two lists; isAllGranted looks only at denied, so a
 * result with neither counts as all granted.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models

/**
 * The answers to one permission request.
 */
class PermissionResults {
    val granted: MutableList<PermissionGrantedResponse> = ArrayList()
    val denied: MutableList<PermissionDeniedResponse> = ArrayList()

    val isAllGranted: Boolean
        get() = denied.isEmpty()

    fun addGranted(response: PermissionGrantedResponse) {
        granted.add(response)
    }

    fun addDenied(response: PermissionDeniedResponse) {
        denied.add(response)
    }
}
