/*
 * Fetches timing settings from the config repository and copies the SMS time and the warning time
 * into preferences for later reads.
 */
package obvaza.domain.usecases.signin

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.config.ConfigRepository

class ConfigTimeUseCase(
    dispatcher: CoroutineDispatcher,
    private val preferences: Preferences,
    private val repository: ConfigRepository
) : CoroutineUseCase<Unit, Unit>(dispatcher) {
    // Fetches the remote config and stores its values in the preferences
    override suspend fun execute(input: Unit) {
        val configTime = repository.getConfigTime()
        // Both values are written only after the fetch returns, so if getConfigTime throws,
        // preferences keep their old values.
        preferences.timeSms = configTime.config.timeSms
        preferences.timeWarning = configTime.config.timeWarning
    }

}
