package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.user.UserRepository

/**
 * Registers this device's push token for the user.
 */
class UpdateDeviceIdUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : CoroutineUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(params: String) = userRepository.updateUserDeviceId(params)
}
