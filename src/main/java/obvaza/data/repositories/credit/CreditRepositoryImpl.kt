/*
 * Wraps the credit endpoints of CreditApi for the CreditRepository interface. Each method sends
 * its one request through safeApiCall, which comes from the Repository base class. Each method
 * returns what that call returns, so every interface method gives callers a Retrofit Response. No
 * method holds state between calls, and no call depends on another being made first.
 */
package obvaza.data.repositories.credit

import android.content.Context
import com.datadog.android.log.Logger
import obvaza.data.base.Repository
import obvaza.domain.api.CreditApi
import obvaza.domain.api.request.ContractRequest
import obvaza.domain.api.request.Credit
import obvaza.domain.api.request.device.NuovoDataPost
import obvaza.domain.api.response.CreditHistory
import obvaza.domain.api.response.Terms
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Context, both loggers and the dispatchers go straight to the Repository constructor. safeApiCall
 * runs on whatever that base class builds from them.
 */
class CreditRepositoryImpl(
    context: Context,
    loggerDog: Logger,
    private val creditApi: CreditApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger,
    private val preferences: Preferences
) : Repository(coroutineDispatchers, logger, loggerDog, context), CreditRepository {



    /**
     * The return type is inferred from creditApi.getCredit through safeApiCall, so it must stay
     * compatible with the type CreditRepository declares.
     */
    override suspend fun getCredit(userId: Int) =
        safeApiCall { creditApi.getCredit(userId) }

    override suspend fun getCreditActive() =
        safeApiCall { creditApi.getCreditSummary() }

    override suspend fun rejectedByNuovo(): Response<ResponseBody> =
        safeApiCall { creditApi.rejectByDeviceTool() }

    override suspend fun acceptLoanContract(request: ContractRequest): Response<ResponseBody> =
        safeApiCall { creditApi.createContract(request) }

    override suspend fun createCredit(credit: Credit): Response<ResponseBody> =
        safeApiCall { creditApi.createCredit(credit) }

    override suspend fun sendTerms(terms: Terms): Response<Unit> =
        safeApiCall { creditApi.postTerms(terms) }

    override suspend fun rejectLoan(): Response<ResponseBody> =
        safeApiCall { creditApi.cancelCredit() }

    override suspend fun acceptLoan(): Response<ResponseBody> =
        safeApiCall { creditApi.acceptCredit() }

    /**
     * The NuovoDataPost is passed through unchanged, as the named nuovoDataPost argument.
     */
    override suspend fun acceptedByObvaza(post: NuovoDataPost): Response<ResponseBody> = safeApiCall {
        creditApi.approveByObvaza(
            nuovoDataPost = post
        )
    }

    /**
     * Outside the interface. Unlike the other calls here, it returns the history list itself
     * rather than a Response.
     */
    suspend fun history(): List<CreditHistory> = safeApiCall { creditApi.getCreditHistory() }

}
