/*
 * Validates an email in two steps, each with its own exception: first missing or empty input, then
 * a match against Android's Patterns.EMAIL_ADDRESS.
 */
package obvaza.domain.usecases.personaldata

import android.util.Patterns
import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.EmailEmptyException
import obvaza.domain.exceptions.InvalidEmailFormatException

class ValidateEmailUseCase(dispatcher: CoroutineDispatcher) : CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(parameters: String?) = with(parameters) {
        if(parameters == null || parameters.isEmpty()){
            throw EmailEmptyException()
        }
        // matches() requires the whole string to fit the pattern, so "ab cd" fails here.
        if(!Patterns.EMAIL_ADDRESS.matcher(parameters).matches()){
            throw InvalidEmailFormatException()
        }
        return@with
    }
}
