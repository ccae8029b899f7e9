/*
 * Rejects an empty city value by throwing RequiredFieldException with a Spanish message.
 */
package obvaza.domain.usecases.address

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.RequiredFieldException

class ValidateCityUseCase(
    dispatcher: CoroutineDispatcher
): CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
       // Only the empty string fails; a whitespace-only value such as " " passes.
       if(parameters.isEmpty()){
           throw RequiredFieldException("La ciudad es un campo obligatorio")
       }

    }
}
