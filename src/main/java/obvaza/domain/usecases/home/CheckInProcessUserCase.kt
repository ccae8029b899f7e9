/*
 * Stores the remember-me flag passed in, then reports whether biometrics are enabled.
 */
package obvaza.domain.usecases.home

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.preferences.Preferences

class CheckInProcessUserCase(
    dispatcher: CoroutineDispatcher,
    private val preferences: Preferences
) :
    CoroutineUseCase<Boolean, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Boolean): Boolean {
        // The write comes first, so the flag is saved even if the caller ignores the result.
        preferences.setRememberMe(parameters)
        return preferences.isBiometricEnabled()
    }
}
