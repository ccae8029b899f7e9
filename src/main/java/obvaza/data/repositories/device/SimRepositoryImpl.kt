/*
 * Posts SIM card status to ObvazaApi for the domain SimRepository. It is built on the base
 * Repository with the same context, loggers and dispatchers as the device repository.
 */
package obvaza.data.repositories.device

import android.content.Context
import com.datadog.android.log.Logger
import javax.inject.Singleton
import obvaza.data.base.Repository
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.request.device.SimRequest
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.repositories.device.SimRepository

@Singleton
class SimRepositoryImpl(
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
    SimRepository {
    /**
     * Returns the result that safeApiCall builds around postSimCardStatus, not the raw API
     * response.
     */
    override suspend fun sendSimStatus(request: SimRequest) = safeApiCall {
        obvazaApi.postSimCardStatus(request)
    }
}
