/*
 * Rejects an empty municipality value by throwing RequiredFieldException with a Spanish message
 * that names the field.
 */
package obvaza.domain.usecases.address

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.RequiredFieldException

class ValidateMunicipalityUseCase(
    dispatcher: CoroutineDispatcher
): CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
       // Checks isEmpty without trimming, so " " is accepted.
       if(parameters.isEmpty()){
           throw RequiredFieldException("La delegación o municipio es un campo obligatorio")
       }

    }
}
