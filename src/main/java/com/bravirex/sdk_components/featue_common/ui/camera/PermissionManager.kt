package com.bravirex.sdk_components.featue_common.ui.camera

/**
 * Implemented by screens that put an action, identified by a string, behind a permission check.
 */
internal interface PermissionManager {
    fun checkPermissionAndPerformAction(action: String)
}
