/*
 * Rejects a birth date string only when it has zero length; any other text, even a single space,
 * passes.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.BirthdateEmptyException

class ValidateBirthdateUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) = with(parameters){
        if(parameters.isEmpty()) throw BirthdateEmptyException()
    }
}
