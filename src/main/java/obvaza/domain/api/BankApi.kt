/*
 * Declares Retrofit endpoints for bank accounts: checking an account number of a given type,
 * reading the stored account, and posting a new one.
 */
package obvaza.domain.api

import obvaza.domain.api.request.BankAccountRequest
import obvaza.domain.api.request.BankAccountRequestClabe
import obvaza.domain.api.response.BankAccountInfo
import obvaza.domain.api.response.BankName
import obvaza.domain.api.response.PostAccountRs
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BankApi {

    @GET("bank-account/number-validation")
    suspend fun validateBankNumber(@Query("type") type: String, @Query("number") number: String): BankName

    @GET("bank-account")
    suspend fun getBankAccount(): BankAccountInfo

    /**
     * Both add functions post to the same bank-account path, and only the serialized body type
     * differs, so the caller picks which shape to send.
     */
    @POST("bank-account")
    suspend fun addBankAccountClabe(@Body account: BankAccountRequestClabe): PostAccountRs

    @POST("bank-account")
    suspend fun addBankAccount(@Body account: BankAccountRequest): PostAccountRs
}
