package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.ValidatePhone
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.user.UserRepository
import retrofit2.Response

/**
 * Asks for the one-time code of a phone number by WhatsApp.
 */
class SendWhatsAppCodeUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : CoroutineUseCase<String, Response<Unit>>(dispatcher) {
    override suspend fun execute(params: String): Response<Unit> =
        userRepository.sendWhatsCode(ValidatePhone(params))
}
