/*
 * Ignores its Unit input and returns the stored first-launch flag from Preferences. True therefore
 * means a first launch, whatever the class name suggests.
 */
package obvaza.domain.usecases.main

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.preferences.Preferences

class CheckActiveSessionUseCase(
    dispatcher: CoroutineDispatcher,
    private val preferences: Preferences
) :
    CoroutineUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        //chequea si es primer lanzamiento
        return preferences.isFirstLaunch()
    }
}
