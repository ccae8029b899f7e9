/*
 * Provides net promoter score survey operations by handing each call straight to
 * NetPromoterScoreApi. The Repository base class receives the dispatchers, loggers and context,
 * but neither method here uses them.
 */
package obvaza.data.repositories.netpromoterscore

import android.content.Context
import obvaza.data.base.Repository
import obvaza.domain.api.NetPromoterScoreApi
import obvaza.domain.api.request.NetPromoterScoreRequest
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.repositories.netpromoterscore.NetPromoterScoreRepository

class NetPromoterScoreRepositoryImpl(
    context: Context,
    loggerDog: com.datadog.android.log.Logger,
    private val netPromoterScoreApi: NetPromoterScoreApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger
) : Repository(coroutineDispatchers, logger, loggerDog, context), NetPromoterScoreRepository {

    /**
     * Returns whatever the API's post call returns. Nothing is caught here, so any exception the
     * API throws reaches the caller.
     */
    override suspend fun submitNps(request: NetPromoterScoreRequest) =
        netPromoterScoreApi.postSatisfactionSurvey(request)

    override suspend fun getNpsSurvey() = netPromoterScoreApi.getSatisfactionSurvey()
}
