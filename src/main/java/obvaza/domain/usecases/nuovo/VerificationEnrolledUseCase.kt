/*
 * Asks the repository for the enrollment check and returns the EnrolledResponse unchanged, taking
 * Unit because it needs no input.
 */
package obvaza.domain.usecases.nuovo

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.EnrolledResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.nouvo.NuovoRepository

class VerificationEnrolledUseCase(
    dispatcher: CoroutineDispatcher,
    private val nuovoRepository: NuovoRepository
) : CoroutineUseCase<Unit, EnrolledResponse>(dispatcher) {

    /**
     * Adds no logic of its own beyond delegating to verificationEnrolled.
     */
    override suspend fun execute(params: Unit): EnrolledResponse {
        return nuovoRepository.verificationEnrolled()
    }
}
