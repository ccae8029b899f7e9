package obvaza.domain.usecases

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.MaintenanceResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.device.DeviceRepository

/**
 * Takes no input; the maintenance response is the result of GET config/maintenance.
 */
class MaintenanceUseCase(
    dispatcher: CoroutineDispatcher,
    val repository: DeviceRepository,
) : CoroutineUseCase<Unit, MaintenanceResponse>(dispatcher) {
    override suspend fun execute(parameters: Unit): MaintenanceResponse =
        repository.getMaintenance()
}
