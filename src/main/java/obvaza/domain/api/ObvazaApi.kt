/*
 * Declares Retrofit endpoints for device registration, user validation by phone, email or WhatsApp
 * codes, version and maintenance checks, SIM status and referral codes. Four calls carry a static
 * No-Authentication: true header, while the rest rely only on what the client's interceptors add.
 */
package obvaza.domain.api

import kotlin.Unit
import obvaza.domain.api.request.CheckVersionRequest
import obvaza.domain.api.request.ReferralCodeRequest
import obvaza.domain.api.request.UpdatePhoneData
import obvaza.domain.api.request.ValidatePhone
import obvaza.domain.api.request.device.DeviceRequest
import obvaza.domain.api.request.device.EmailRequest
import obvaza.domain.api.request.device.SimRequest
import obvaza.domain.api.request.device.UserDevice
import obvaza.domain.api.response.CheckVersionResponse
import obvaza.domain.api.response.ConfigAffiliateCodeResponse
import obvaza.domain.api.response.MaintenanceResponse
import obvaza.domain.api.response.ReferalCodeRs
import obvaza.domain.api.response.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ObvazaApi {

    @POST("device")
    suspend fun postDevice(@Body body: DeviceRequest): Response<Unit>

    /**
     * Retrofit adds this fixed header to each request of this call; ServiceInterceptor still
     * decides on the Authorization header by whether a username is stored.
     */
    @Headers("No-Authentication: true")
    @POST("user/validate")
    suspend fun validateUser(@Body validatePhone: ValidatePhone): User

    @GET("config/reference-code-required")
    suspend fun getReferenceCodeRequired(): ConfigAffiliateCodeResponse

    @PUT("user/device")
    suspend fun updateUserDevice(@Body body: UserDevice): Response<Unit>

    @POST("auth/checkVersion")
    suspend fun checkVersion(@Body body: CheckVersionRequest): CheckVersionResponse

    @PUT("user/phone-number")
    suspend fun updatePhoneNumber(@Body body: UpdatePhoneData): Response<Unit>

    @Headers("No-Authentication: true")
    @POST("user/send-email-code")
    suspend fun sendEmailCode(@Body body: EmailRequest): Response<Unit>

    @GET("config/maintenance")
    suspend fun getMaintenance(): MaintenanceResponse

    @POST("device/sim-card-status")
    suspend fun postSimCardStatus(@Body body: SimRequest): Response<Unit>

    @Headers("No-Authentication: true")
    @POST("user/whatsapp")
    suspend fun sendWhatsapp(@Body body: ValidatePhone): Response<Unit>

    /**
     * Shares the user/validate path with validateUser but uses GET, sending the phone number and
     * token as query parameters instead of a body; ServiceInterceptor drops the query when it logs
     * the URL, so neither value reaches that log line.
     */
    @Headers("No-Authentication: true")
    @GET("user/validate")
    suspend fun validateUserToken(
        @Query("phoneNumber") phoneNumber: String,
        @Query("token") token: String): User

    /**
     * Reads a referral through a query parameter, while updateReferralCode sends the code in a
     * body to the person resource.
     */
    @GET("referral")
    suspend fun getReferral(@Query("referralCode") referralCode: String): ReferalCodeRs

    @PUT("person/referral-code")
    suspend fun updateReferralCode(@Body body: ReferralCodeRequest): Response<Unit>
}
