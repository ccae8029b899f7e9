/*
 * Requests a sign-in verification code for a phone number, first running ValidatePhoneUseCase,
 * whose exception stops the request, then returning the repository's Boolean result.
 */
package obvaza.domain.usecases.signin

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.user.UserRepository

class GetSignInVerificationCodeUseCase(
    dispatcher: CoroutineDispatcher,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val userRepository: UserRepository
) : CoroutineUseCase<String, Boolean>(dispatcher) {
    override suspend fun execute(input: String): Boolean {
        validatePhoneUseCase(input)
        return userRepository.getVerificationCode(input)
    }
}
