package obvaza.domain.repositories.device

import obvaza.domain.api.request.CheckVersionRequest
import obvaza.domain.api.request.device.DeviceRequest
import obvaza.domain.api.response.CheckVersionResponse
import obvaza.domain.api.response.MaintenanceResponse
import retrofit2.Response

/**
 * Device registration, app version check and maintenance status; failures are thrown by
 * safeApiCall as NetworkException or ConnectionException.
 */
interface DeviceRepository {
    suspend fun sendDeviceData(request: DeviceRequest): Response<Unit>
    suspend fun checkVersion(request: CheckVersionRequest): CheckVersionResponse
    suspend fun getMaintenance(): MaintenanceResponse
}
