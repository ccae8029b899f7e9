/*
 * Reads the stored user from Preferences; the dispatcher only goes to the CoroutineUseCase base,
 * and execute takes no input.
 */
package obvaza.domain.usecases.startmati

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.User
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.preferences.Preferences

class GetUserUseCase(dispatcher: CoroutineDispatcher, private val preferences: Preferences) :
    CoroutineUseCase<Unit, User>(dispatcher) {
    override suspend fun execute(params: Unit): User = preferences.user
}
