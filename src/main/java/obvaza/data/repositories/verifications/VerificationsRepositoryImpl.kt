/*
 * Exposes verification status through the repository layer by forwarding one API call through
 * safeApiCall from the Repository base class, which receives the dispatchers, both loggers and the
 * Android context.
 */
package obvaza.data.repositories.verifications

import android.content.Context
import obvaza.data.base.Repository
import obvaza.domain.api.VerificationApi
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.repositories.verifications.VerificationsRepository

class VerificationsRepositoryImpl(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    loggerDog: com.datadog.android.log.Logger,
    context: Context,
    private val verificationApi: VerificationApi

) : VerificationsRepository, Repository(coroutineDispatchers, logger, loggerDog, context) {

    /**
     * The return type is inferred from whatever safeApiCall returns for this call.
     */
    override suspend fun fetchVerifications() = safeApiCall { verificationApi.getVerificationStatus() }

}
