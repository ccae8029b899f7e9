/*
 * Posts SIM status through SimRepository.sendSimStatus and returns the Retrofit Response<Unit>
 * untouched. The body carries no data, so success can only be read from the response status.
 */
package obvaza.domain.usecases.device

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.device.SimRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.device.SimRepository
import retrofit2.Response

class SimUseCase(
    dispatcher: CoroutineDispatcher,
    private val simRepository: SimRepository
) :
    CoroutineUseCase<SimRequest, Response<Unit>>(dispatcher) {
    override suspend fun execute(parameters: SimRequest): Response<Unit> {
        return simRepository.sendSimStatus(parameters)
    }
}
