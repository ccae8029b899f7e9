package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.device.EmailRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.user.UserRepository
import retrofit2.Response

/**
 * Asks for the one-time code by e-mail. The list holds the phone number first and the e-mail
 * second; the e-mail is kept in the preferences.
 */
class EmailCodeUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val preferences: Preferences
) : CoroutineUseCase<ArrayList<String>, Response<Unit>>(dispatcher) {
    override suspend fun execute(params: ArrayList<String>): Response<Unit> {
        val (phoneNumber, email) = params
        preferences.email = email
        return userRepository.sendEmailCode(EmailRequest(phoneNumber, email))
    }
}
