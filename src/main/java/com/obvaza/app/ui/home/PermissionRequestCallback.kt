/*
 * Launches the fragment's permission launcher with the given permission names.
 */
package com.obvaza.app.ui.home

internal class PermissionRequestCallback(
    val fragment: HomeFragment
) : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        fragment.permissionLauncher.launch(permissions)
    }
}
