/*
 * Sends a DeviceRequest through DeviceRepository.sendDeviceData and returns the Retrofit Response
 * as is. Nothing here inspects the status code, so callers must check whether the call succeeded.
 */
package obvaza.domain.usecases.device

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.device.DeviceRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.device.DeviceRepository
import retrofit2.Response

class DeviceUseCase(
    dispatcher: CoroutineDispatcher,
    private val deviceRepository: DeviceRepository
) :
    CoroutineUseCase<DeviceRequest, Response<Unit>>(dispatcher) {
    override suspend fun execute(parameters: DeviceRequest): Response<Unit> {
        return deviceRepository.sendDeviceData(parameters)
    }
}
