/*
 * Rejects a null or zero-length last name with LastNameEmptyException. Whitespace-only text such
 * as " " passes, because only isEmpty is tested.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.LastNameEmptyException

class ValidateLastNameUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(parameters: String?) = with(parameters){
        if(parameters == null || parameters.isEmpty()) throw LastNameEmptyException()
    }
}
