package com.obvaza.app.ui.signin

/**
 * Positive action of the notification rationale dialog: asks for the permission again.
 */
class NotificationPermissionAction(private val fragment: SignInFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchPermissions()
    }
}
