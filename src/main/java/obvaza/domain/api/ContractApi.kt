/*
 * Declares three streamed downloads of contract documents; each returns the raw Response, so the
 * caller checks the status and must read and close the body itself.
 */
package obvaza.domain.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming

interface ContractApi {

    @Streaming
    @GET("contract/obvaza-contract")
    suspend fun getObvazaContract(): Response<ResponseBody>

    @Streaming
    @GET("contract/cover-and-payment-schedule")
    suspend fun getCoverAndPaymentSchedule(): Response<ResponseBody>

    @Streaming
    @GET("contract/bank-note")
    suspend fun getBankNote(): Response<ResponseBody>
}
