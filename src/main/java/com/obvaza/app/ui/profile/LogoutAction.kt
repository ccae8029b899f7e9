package com.obvaza.app.ui.profile

import kotlin.jvm.internal.Lambda
import obvaza.domain.logout.GlobalNavigator

/**
 * Logout action: clears the view model's session data, then navigates through the global navigator.
 */
class LogoutAction(private val fragment: ProfileFragment) : Lambda<Unit>(0),Function0<Unit>{
    /**
     * Reads fragment.profileViewModel when invoked, not at construction, so the view model is resolved only when
     * logout runs.
     */
    override fun invoke() {
        // Reset the stored session data first
        val model = fragment.profileViewModel
        model.mixPanel.reset()
        model.preferences.clear()

        // Navigate only if a handler is registered
        GlobalNavigator.handler?.navigateToLogin()
    }
}
