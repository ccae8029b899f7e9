package com.obvaza.app.ui.signin

/**
 * Positive action of the SMS rationale dialog: asks for the permission again.
 */
class SmsPermissionAction(private val fragment: SignInFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchPermissionsSms()
    }
}
