/*
 * Declares the satisfaction survey endpoints on one path: POST submits an answer and returns the
 * raw Response, and GET reads the survey data.
 */
package obvaza.domain.api

import obvaza.domain.api.request.NetPromoterScoreRequest
import obvaza.domain.api.response.NetPromoterScoreResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NetPromoterScoreApi {

    @POST("satisfaction-survey")
    suspend fun postSatisfactionSurvey(@Body satisfactionSurvey: NetPromoterScoreRequest): Response<ResponseBody>

    @GET("satisfaction-survey")
    suspend fun getSatisfactionSurvey(): NetPromoterScoreResponse
}
