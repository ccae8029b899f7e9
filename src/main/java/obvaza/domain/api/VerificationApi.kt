/*
 * Declares one Retrofit suspend call that fetches verification status, typed non-null.
 */
package obvaza.domain.api

import obvaza.domain.api.response.VerificationStatus

import retrofit2.http.GET

interface VerificationApi {

    @GET("verifications/status")
    suspend fun getVerificationStatus(): VerificationStatus

}
