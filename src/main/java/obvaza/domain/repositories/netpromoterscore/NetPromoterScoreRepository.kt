/*
 * Net Promoter Score survey access: fetch the survey and submit an answer, with the submission
 * returning the raw Retrofit response.
 */
package obvaza.domain.repositories.netpromoterscore

import obvaza.domain.api.request.NetPromoterScoreRequest
import obvaza.domain.api.response.NetPromoterScoreResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface NetPromoterScoreRepository {
    suspend fun getNpsSurvey(): NetPromoterScoreResponse
    suspend fun submitNps(request: NetPromoterScoreRequest): Response<ResponseBody>
}
