/*
 * Throws NameEmptyException for a null or "" first name. Both update use cases run this check
 * before any other field check.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.NameEmptyException

class ValidateNameUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(parameters: String?) = with(parameters){
        if(parameters == null || parameters.isEmpty()) throw NameEmptyException()
    }
}
