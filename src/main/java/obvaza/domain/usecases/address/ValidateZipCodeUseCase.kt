/*
 * Rejects a zip code that is empty or shorter than five characters, throwing a distinct exception
 * for each case.
 */
package obvaza.domain.usecases.address

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.ZipCodeEmptyException
import obvaza.domain.exceptions.ZipCodeInvalidLengthException

class ValidateZipCodeUseCase(

    dispatcher: CoroutineDispatcher
): CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        // The empty check runs first, so "" raises ZipCodeEmptyException rather than the length
        // exception.
        if(parameters.isEmpty()){
            throw ZipCodeEmptyException()
        }
        // Only a lower bound applies: "1234" fails, while "12345" and "123456" both pass.
        if(parameters.length < 5){
            throw ZipCodeInvalidLengthException()
        }
    }
}
