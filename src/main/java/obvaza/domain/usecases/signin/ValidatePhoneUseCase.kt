/*
 * Checks a phone number before use, throwing PhoneNumberEmptyException for "" and
 * InvalidPhoneNumberLengthException when there are fewer than 10 characters.
 */
package obvaza.domain.usecases.signin

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.InvalidPhoneNumberLengthException
import obvaza.domain.exceptions.PhoneNumberEmptyException

class ValidatePhoneUseCase(
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(input: String) {
        if (input.isEmpty()) {
            throw PhoneNumberEmptyException()
        } else if (input.length < 10){
            throw InvalidPhoneNumberLengthException()
        }
    }
}
