/*
 * Rejects a missing social media value: execute throws InvalidSocialMedia for null or "", and lets
 * any other string through, including one made only of spaces.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.exceptions.InvalidSocialMedia

class ValidateSocialMedia(
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<String?, Unit>(dispatcher) {
    override suspend fun execute(input: String?) {
        if(input.isNullOrEmpty()) {
            throw InvalidSocialMedia()
        }
    }
}
