/*
 * Opens the system usage access settings screen for this app's package from the fragment.
 */
package com.obvaza.app.ui.home

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class UsageAccessSettingsAction(
    val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        try {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            // NEW_TASK starts the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the fragment is detached, activity is null and the package part is null, which
            // Uri.fromParts rejects, so the catch below runs instead.
            val uri = Uri.fromParts("package", fragment.activity?.packageName, null)
            intent.data = uri
            // This throws when no activity handles the intent or the fragment is not attached, and
            // both cases go to the catch.
            fragment.startActivity(intent)
        } catch (exception: Exception) {
            // Falls back to the tutorial dialog when the settings screen can't be opened
            fragment.dialogTutorial()
        }
    }
}
