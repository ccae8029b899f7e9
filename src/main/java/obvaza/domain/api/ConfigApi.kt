/*
 * Declares Retrofit GET endpoints for configuration: credit limits, bank names, general
 * parameters, and payment totals previewed for a given amount.
 */
package obvaza.domain.api

import obvaza.domain.api.response.ConfigResponse
import obvaza.domain.api.response.CreditLimits
import obvaza.domain.api.response.PreTotalResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    @GET("config/credit-limits")
    suspend fun getCreditLimits(): CreditLimits

    /**
     * The amount goes out as an integer query parameter, e.g. amount=5000.
     */
    @GET("credit/pre-total/payments")
    suspend fun getPreTotalPayments(@Query("amount") amount: Int): PreTotalResponse

    @GET("config/banks")
    suspend fun getBanks(): Collection<String>

    @GET("config/parameters-config")
    suspend fun getParametersConfig(): ConfigResponse
}
