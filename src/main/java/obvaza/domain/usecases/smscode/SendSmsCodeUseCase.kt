package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.user.UserRepository

/**
 * Checks the code's form, then has the server validate it; the repository keeps the user that the
 * server returns.
 */
class SendSmsCodeUseCase(
    private val userRepository: UserRepository,
    private val validateCodeUseCase: ValidateCodeUseCase,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<SmsData, Unit>(dispatcher) {
    override suspend fun execute(params: SmsData) {
        validateCodeUseCase(params.code)
        userRepository.sendSmsCode(params)
    }
}
