/*
 * Fetches Nuovo registration data from the repository and returns the NuovoRegisterResponse
 * unchanged, without taking any input.
 */
package obvaza.domain.usecases.nuovo

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.NuovoRegisterResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.nouvo.NuovoRepository

class NuovoEnrollmentUserCase(
    dispatcher: CoroutineDispatcher,
    private val nuovoRepository: NuovoRepository
) : CoroutineUseCase<Unit, NuovoRegisterResponse>(dispatcher) {

    /**
     * The Unit parameter is unused; the result comes only from fetchNuovoData.
     */
    override suspend fun execute(params: Unit): NuovoRegisterResponse {
        return nuovoRepository.fetchNuovoData()
    }

}
