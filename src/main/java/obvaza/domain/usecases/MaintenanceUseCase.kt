package obvaza.domain.usecases

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.MaintenanceResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.device.DeviceRepository

/**
 * Takes no input; the maintenance response is whatever the device repository's getDeviceInfo
 * returns.
 */
class MaintenanceUseCase(
    dispatcher: CoroutineDispatcher,
    val repository: DeviceRepository,
) : CoroutineUseCase<Unit, MaintenanceResponse>(dispatcher) {
    override suspend fun execute(parameters: Unit): MaintenanceResponse =
        repository.getDeviceInfo()
}
