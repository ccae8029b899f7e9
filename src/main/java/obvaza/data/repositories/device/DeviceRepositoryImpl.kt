/*
 * Sends device data, runs app version checks and reads maintenance status through ObvazaApi for
 * the domain DeviceRepository. Its only own state is the API; the base Repository receives the
 * context, both loggers and the dispatchers its call wrapper needs.
 */
package obvaza.data.repositories.device

import android.content.Context
import com.datadog.android.log.Logger
import javax.inject.Singleton
import obvaza.data.base.Repository
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.request.CheckVersionRequest
import obvaza.domain.api.request.device.DeviceRequest
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.repositories.device.DeviceRepository

/**
 * Constructor parameters reach Repository in a different order: dispatchers, domain logger,
 * Datadog logger, then context.
 */
@Singleton
class DeviceRepositoryImpl(
    context: Context,
    loggerDog: Logger,
    private val obvazaApi: ObvazaApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger,
) : Repository(
    coroutineDispatchers,
    logger,
    loggerDog,
    context,
),
    DeviceRepository {

    /**
     * Each call runs one ObvazaApi endpoint inside the base Repository's safeApiCall, so its return
     * type is that wrapper's result, not the raw response.
     */
    override suspend fun sendDeviceData(request: DeviceRequest) = safeApiCall {
        obvazaApi.postDevice(request)
    }

    override suspend fun checkVersion(request: CheckVersionRequest) = safeApiCall {
        obvazaApi.checkVersion(request)
    }

    override suspend fun getMaintenance() = safeApiCall {
        obvazaApi.getMaintenance()
    }
}
