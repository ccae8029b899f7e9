/*
 * Asks VerificationsRepository to fetch verifications and returns the VerificationStatus it
 * yields, with no input; the dispatcher goes to the CoroutineUseCase base and the result is
 * non-null.
 */
package obvaza.domain.usecases.verifications

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.VerificationStatus
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.verifications.VerificationsRepository

class VerificationStatusUserCase(
    dispatcher: CoroutineDispatcher,
    private val verificationsRepository: VerificationsRepository,
) : CoroutineUseCase<Unit, VerificationStatus>(dispatcher) {
    override suspend fun execute(params: Unit): VerificationStatus =
        verificationsRepository.fetchVerifications()

}
