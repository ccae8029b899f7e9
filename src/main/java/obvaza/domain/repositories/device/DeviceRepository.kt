package obvaza.domain.repositories.device

import obvaza.domain.api.request.CheckVersionRequest
import obvaza.domain.api.request.device.DeviceRequest
import obvaza.domain.api.response.CustomerDevice
import obvaza.domain.api.response.Info
import obvaza.domain.api.response.VersionApp

/**
 * All three results may succeed with a null value, so callers must handle null.
 */
interface DeviceRepository {
    suspend fun registerDevice(customerDevice: DeviceRequest): Result<out CustomerDevice?>
    suspend fun getDeviceInfo(): Result<Info?>
    suspend fun checkAppVersion(version: CheckVersionRequest): Result<out VersionApp?>
}
