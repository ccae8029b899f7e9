/*
 * Rejects a missing religion value: execute throws InvalidReligion for null or "", and lets any
 * other string through, including one made only of spaces.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.InvalidReligion

class ValidateReligion(
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<String?, Unit>(dispatcher) {

    override suspend fun execute(input: String?) {
        if(input.isNullOrEmpty()) {
            throw InvalidReligion()
        }
    }

}
