/*
 * Forwards Nuovo pay requests to NuovoRestApi. fetchNuovoData calls the register endpoint
 * directly, while verificationEnrolled runs its call through safeApiCall, which it inherits from
 * Repository.
 */
package obvaza.data.repositories.nuovo

import android.content.Context
import javax.inject.Singleton
import obvaza.data.base.Repository
import obvaza.domain.api.NuovoRestApi
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.repositories.nouvo.NuovoRepository

@Singleton
class NuovoRepositoryImpl(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    loggerDog: com.datadog.android.log.Logger,
    context: Context,
    private val nuovoApi: NuovoRestApi
) : Repository(
    coroutineDispatchers,
    logger,
    loggerDog,
    context
),
    NuovoRepository {
    override suspend fun fetchNuovoData() = nuovoApi.getNuovoPayRegister()

    /**
     * Unlike fetchNuovoData, this returns what safeApiCall produces from the API call, not the raw
     * response.
     */
    override suspend fun verificationEnrolled() = safeApiCall { nuovoApi.getNuovoPayVerification() }

}
