/*
 * Declares two GET endpoints for nuovopay enrollment verification and registration, each
 * deserialized into its own response model.
 */
package obvaza.domain.api

import obvaza.domain.api.response.EnrolledResponse
import obvaza.domain.api.response.NuovoRegisterResponse
import retrofit2.http.GET

interface NuovoRestApi {

    @GET("verifications/nuovopay")
    suspend fun getNuovoPayVerification(): EnrolledResponse

    @GET("nuovopay/register")
    suspend fun getNuovoPayRegister(): NuovoRegisterResponse
}
