/*
 * Serves referral-code data by wrapping ObvazaApi calls in the inherited safeApiCall, so each
 * request goes through the base Repository built from the dispatchers, loggers and context passed
 * here.
 */
package referred

import android.content.Context
import com.datadog.android.log.Logger as DDLogger
import javax.inject.Singleton
import obvaza.data.base.Repository
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.request.ReferralCodeRequest
import obvaza.domain.api.response.ConfigAffiliateCodeResponse
import obvaza.domain.api.response.ReferalCodeRs
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.referred.ReferredRepository
import retrofit2.Response

@Singleton
class ReferredRepositoryImpl(
    context: Context,
    loggerDog: DDLogger,
    private val obvazaApi: ObvazaApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger
) : Repository(coroutineDispatchers, logger, loggerDog, context), ReferredRepository {

    override suspend fun sendReferredCode(idObvaza: String): ReferalCodeRs {
        // Calls getReferral with the caller's id and returns the ReferalCodeRs that safeApiCall
        // yields.
        return safeApiCall { obvazaApi.getReferral(idObvaza) }
    }

     override suspend fun updateReferralCode(body: ReferralCodeRequest): Response<Unit> {
        // Returns the raw Retrofit Response, so callers must read the status code themselves,
        // since the body is Unit.
        return safeApiCall { obvazaApi.updateReferralCode(body) }
    }

    override suspend fun getConfigAffiliateCode(): ConfigAffiliateCodeResponse {
        return safeApiCall { obvazaApi.getReferenceCodeRequired() }
    }

}
