/*
 * Declares Retrofit endpoints for the person profile: creating, reading and updating it, plus its
 * address, email confirmation and edits, zip code lookups and the in-process marker. Request and
 * response models share names such as Address and CurrentProcess, so the other side is written
 * fully qualified.
 */
package obvaza.domain.api

import kotlin.Unit
import obvaza.domain.api.request.Address
import obvaza.domain.api.request.AddressByZipCode
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.UpdateEmailRequest
import obvaza.domain.api.response.ConfirmEmail
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.ShowButtonResponse
import obvaza.domain.api.response.ValidateEmailEdit
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonApi {

    /**
     * The zip code is sent as a string query value, so leading zeros are kept.
     */
    @GET("sepomex/search")
    suspend fun getAddressByZipCode(@Query("zipCode") zipCode: String): AddressByZipCode

    @GET("person/email-confirmation-status")
    suspend fun getEmailConfirmationStatus(): ConfirmEmail

    @POST("person/in-process")
    suspend fun postCurrentProcess(@Body currentProcess: CurrentProcess): Response<ResponseBody>

    /**
     * Sends the request Address model but deserializes the reply into the response Address model.
     */
    @POST("person/address")
    suspend fun postAddress(@Body address: Address): obvaza.domain.api.response.Address

    @GET("person/send-email")
    suspend fun sendEmail(): Response<Unit>

    @POST("person")
    suspend fun createPerson(@Body person: Person): Person

    @GET("person/in-process")
    suspend fun getCurrentProcess(): obvaza.domain.api.response.CurrentProcess

    @HTTP(method = "DELETE", path = "person/in-process/{process}", hasBody = false)
    suspend fun deleteInProcess(@Path("process") process: String): Response<Unit>

    @PUT("person/email")
    suspend fun updateEmail(@Body emailRequest: UpdateEmailRequest): Response<ResponseBody>

    @GET("nuovopay/show-button")
    suspend fun getShowButton(): ShowButtonResponse

    @GET("person")
    suspend fun getPerson(): Person

    @PUT("person")
    suspend fun updatePerson(@Body person: Person): Person

    @GET("person/email-edit")
    suspend fun getEmailEdit(): ValidateEmailEdit

}
