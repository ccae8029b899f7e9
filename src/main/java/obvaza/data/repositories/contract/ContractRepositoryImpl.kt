/*
 * Serves contract documents by forwarding each of three requests to its matching ContractApi call,
 * wrapped in safeApiCall from the Repository base class, and returns the raw Retrofit response
 * body with no parsing.
 */
package obvaza.data.repositories.contract

import android.content.Context
import com.datadog.android.log.Logger as DdLogger
import obvaza.data.base.Repository
import obvaza.domain.api.ContractApi
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.repositories.contract.ContractRepository
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The dispatchers, both loggers and the context are only handed to Repository, and contractApi is
 * the one field this class keeps.
 */
class ContractRepositoryImpl(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    loggerDog: DdLogger,
    context: Context,
    private val contractApi: ContractApi
) : Repository(coroutineDispatchers, logger, loggerDog, context), ContractRepository {
    override suspend fun getObvazaContract(): Response<ResponseBody> {
        return safeApiCall { contractApi.getObvazaContract() }
    }

    override suspend fun getCoverPaymentSchedule(): Response<ResponseBody> {
        return safeApiCall { contractApi.getCoverAndPaymentSchedule() }
    }

    /**
     * The promissory note is fetched through the getBankNote endpoint.
     */
    override suspend fun getPromissoryNote(): Response<ResponseBody> {
        return safeApiCall { contractApi.getBankNote() }
    }
}
