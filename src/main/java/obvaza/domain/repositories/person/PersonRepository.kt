/*
 * Contract whose suspending calls read and write the person's profile, address and e-mail and
 * track the current process step; some return raw Retrofit responses, while others return parsed
 * bodies directly.
 */
package obvaza.domain.repositories.person

import obvaza.domain.api.request.Address
import obvaza.domain.api.request.AddressByZipCode
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.UpdateEmailRequest
import obvaza.domain.api.response.ConfirmEmail
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.ShowButtonResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The person's data, address, e-mail and the step of the process in course.
 */
interface PersonRepository {
    suspend fun updatePersonalData(person: Person)
    suspend fun fetchPersonDetails(): Response<Unit>
    /**
     * Takes the request-package Address and returns the response-package Address, two distinct
     * types that share a simple name.
     */
    suspend fun addAddress(address: Address): obvaza.domain.api.response.Address
    suspend fun getPersonalDetails(): Person
    suspend fun getAddressByZipCode(zipCode: String): AddressByZipCode
    suspend fun fetchPersonAddress(): ConfirmEmail
    suspend fun updateProfileData(person: Person)
    /**
     * Like updateEmail and deleteCurrentProcess, this returns the raw Retrofit Response, so the
     * caller must check whether it succeeded.
     */
    suspend fun updateProcess(data: CurrentProcess): Response<ResponseBody>
    suspend fun createAccount(person: Person)
    suspend fun getCurrentProcess(): obvaza.domain.api.response.CurrentProcess
    suspend fun deleteCurrentProcess(email: String): Response<Unit>
    suspend fun updateEmail(email: UpdateEmailRequest): Response<ResponseBody>
    suspend fun getShowButton(): ShowButtonResponse
    suspend fun validateEmailEdit(): Boolean
}
