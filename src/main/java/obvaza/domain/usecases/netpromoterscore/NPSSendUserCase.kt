/*
 * Submits a net promoter score by passing the request unchanged to the repository, under the
 * dispatcher handed to the base class.
 */
package obvaza.domain.usecases.netpromoterscore

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.NetPromoterScoreRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.netpromoterscore.NetPromoterScoreRepository
import okhttp3.ResponseBody
import retrofit2.Response

class NPSSendUserCase(
    dispatcher: CoroutineDispatcher,
    private val netPromoterScoreRepository: NetPromoterScoreRepository
) : CoroutineUseCase<NetPromoterScoreRequest, Response<ResponseBody>>(
    dispatcher
) {

    /**
     * The raw Retrofit response is returned, so the caller must check the status code and read the
     * body.
     */
    override suspend fun execute(params: NetPromoterScoreRequest): Response<ResponseBody> {
        return netPromoterScoreRepository.submitNps(params)
    }

}
