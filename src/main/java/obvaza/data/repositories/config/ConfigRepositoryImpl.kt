/*
 * Each configuration query is one ConfigApi call wrapped in safeApiCall, and the method returns
 * that call's result. The constructor only forwards the context, both loggers and the dispatchers
 * to the Repository base, keeping configApi as its own field.
 */
package obvaza.data.repositories.config

import android.content.Context
import com.datadog.android.log.Logger
import obvaza.data.base.Repository
import obvaza.domain.api.ConfigApi
import obvaza.domain.api.response.ConfigResponse
import obvaza.domain.api.response.CreditLimits
import obvaza.domain.api.response.PreTotalResponse
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.repositories.config.ConfigRepository

/**
 * This class is responsible for fetching configuration and parameters
 * from an API.
 **/
class ConfigRepositoryImpl(
    context: Context,
    loggerDog: Logger,
    val configApi: ConfigApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger
) : Repository(
    coroutineDispatchers,
    logger,
    loggerDog,
    context
), ConfigRepository {

    override suspend fun getCreditLimits(): CreditLimits =
        safeApiCall {
            configApi.getCreditLimits()
        }

    override suspend fun getConfigTime(): ConfigResponse =
        safeApiCall {
            configApi.getParametersConfig()
        }

    /**
     * The index is passed unchanged to getPreTotalPayments, with no range check at this layer.
     */
    override suspend fun getPreTotal(index: Int): PreTotalResponse =
        safeApiCall {
            configApi.getPreTotalPayments(index)
        }

    /**
     * The return type is inferred from getBanks().
     */
    override suspend fun getBanksList() =
        safeApiCall {
            // Because the type is inferred, changing what getBanks returns changes this override's
            // signature too, which must still satisfy ConfigRepository.
            configApi.getBanks()
        }
}
