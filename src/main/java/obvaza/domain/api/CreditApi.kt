/*
 * Declares Retrofit endpoints for the credit lifecycle: creating and reading credits, accepting,
 * cancelling or rejecting them, posting terms and contracts, and listing history. Calls that only
 * change state return the raw Response so callers inspect the status code. Read calls deserialize
 * straight into response models.
 */
package obvaza.domain.api

import kotlin.Unit
import obvaza.domain.api.request.ContractRequest
import obvaza.domain.api.request.device.NuovoDataPost
import obvaza.domain.api.response.CreditHistory
import obvaza.domain.api.response.CreditResponse
import obvaza.domain.api.response.FetchHistoryResponse
import obvaza.domain.api.response.Terms
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CreditApi {

    /**
     * Request and response models share the name Credit, so both are written fully qualified.
     */
    @POST("credit")
    suspend fun createCredit(@Body body: obvaza.domain.api.request.Credit): Response<ResponseBody>

    @POST("terms")
    suspend fun postTerms(@Body terms: Terms): Response<Unit>

    @PUT("credit/cancellation")
    suspend fun cancelCredit(): Response<ResponseBody>

    @PUT("credit/accept")
    suspend fun acceptCredit(): Response<ResponseBody>

    @GET("credit/{id}")
    suspend fun getCredit(@Path("id") creditId: Int): obvaza.domain.api.response.Credit

    /**
     * History is paged, with page and perPage sent as query parameters, e.g. page=2&perPage=10.
     */
    @GET("credit/fetch-history")
    suspend fun fetchHistory(@Query("page") page: Int, @Query("perPage") itemPer: Int): FetchHistoryResponse

    @GET("credit/history")
    suspend fun getCreditHistory(): List<CreditHistory>

    @POST("contract")
    suspend fun createContract(@Body contractRequest: ContractRequest): Response<ResponseBody>

    @PUT("credit/approved-by-obvaza")
    suspend fun approveByObvaza(@Body nuovoDataPost: NuovoDataPost): Response<ResponseBody>

    @GET("credit")
    suspend fun getCreditSummary(): CreditResponse

    @PUT("credit/rejected-by-device-tool")
    suspend fun rejectByDeviceTool(): Response<ResponseBody>
}
