/*
 * Rejects an empty state value by throwing RequiredFieldException with a Spanish message.
 */
package obvaza.domain.usecases.address

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.RequiredFieldException

class ValidateStateUseCase(
    dispatcher: CoroutineDispatcher
): CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
       // Only "" fails; a whitespace-only value such as " " passes.
       if(parameters.isEmpty()){
           throw RequiredFieldException("el estado es un campo obligatorio")
       }

    }
}
