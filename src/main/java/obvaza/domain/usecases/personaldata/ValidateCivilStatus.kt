/*
 * Throws InvalidCivilStatus when civil status is null or "". Any non-empty text is accepted,
 * whatever its value.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.InvalidCivilStatus

class ValidateCivilStatus(dispatcher: CoroutineDispatcher): CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(parameters: String?) = with(parameters){
        if(parameters == null || parameters.isEmpty()) throw InvalidCivilStatus()
    }
}
