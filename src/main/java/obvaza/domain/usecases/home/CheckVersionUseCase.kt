/*
 * Wraps a version string in a CheckVersionRequest and asks DeviceRepository to check it, returning
 * its CheckVersionResponse.
 */
package obvaza.domain.usecases.home

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.CheckVersionRequest
import obvaza.domain.api.response.CheckVersionResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.device.DeviceRepository

class CheckVersionUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: DeviceRepository
) :
    CoroutineUseCase<String, CheckVersionResponse>(dispatcher) {
    override suspend fun execute(parameters: String): CheckVersionResponse {
        // The String parameter is passed to the request as is, with no trimming or validation.
        val data =
            CheckVersionRequest(parameters)
        return repository.checkVersion(data)
    }
}
