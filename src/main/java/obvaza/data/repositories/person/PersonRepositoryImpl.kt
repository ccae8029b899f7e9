/*
 * Implements PersonRepository by forwarding person, address, email and process requests to
 * PersonApi, mostly inside the inherited safeApiCall wrapper. Several methods also cache server
 * results in Preferences: the returned Person after it is created, updated or fetched, and the
 * CurrentProcess after it is posted or read. When a process is posted, the cache is written only
 * after postCurrentProcess returns, so a throwing post leaves the cached step unchanged.
 */
package obvaza.data.repositories.person

import android.content.Context
import com.datadog.android.log.Logger
import obvaza.data.base.Repository
import obvaza.domain.api.PersonApi
import obvaza.domain.api.request.Address
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.UpdateEmailRequest
import obvaza.domain.api.response.Person
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.person.PersonRepository

internal class PersonRepositoryImpl(
    context: Context,
    loggerDog: Logger,
    private val personApi: PersonApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger,
    private val preferences: Preferences,
) : Repository(coroutineDispatchers, logger, loggerDog, context),
    PersonRepository {
    /**
     * Saves the person first and then moves the credit process to the address-information step. If
     * updatePerson throws, neither the cache nor the process changes.
     */
    override suspend fun updatePersonalData(person: Person) {
        return safeApiCall {
            val response = personApi.updatePerson(person)
            preferences.person = response
            val data = CurrentProcess(
                step = "address-information",
                process = "credit",
            )
            personApi.postCurrentProcess(data)
            preferences.currentProcess = data
        }
    }

    override suspend fun fetchPersonDetails() = personApi.sendEmail()
    override suspend fun addAddress(address: Address) = safeApiCall {
        val response = personApi.postAddress(address)
        // The step is read from preferences.startFrom, so the process resumes wherever that stored
        // value points.
        val data = CurrentProcess(step = preferences.startFrom, process = "credit")
        personApi.postCurrentProcess(data)
        preferences.currentProcess = data
        // The caller gets the postAddress response, not the process-post result.
        response
    }

    override suspend fun getPersonalDetails(): Person = safeApiCall {
        val response = personApi.getPerson()
        preferences.person = response
        response
    }

    override suspend fun getAddressByZipCode(zipCode: String) = safeApiCall {
        personApi.getAddressByZipCode(zipCode)
    }

    override suspend fun fetchPersonAddress() = personApi.getEmailConfirmationStatus()

    /**
     * Unlike updatePersonalData, this leaves the current process untouched.
     */
    override suspend fun updateProfileData(person: Person) {
        return safeApiCall {
            val response = personApi.updatePerson(person)
            preferences.person = response
        }
    }

    override suspend fun updateProcess(data: CurrentProcess) = safeApiCall { personApi.postCurrentProcess(data) }

    override suspend fun createAccount(person: Person) {
        return safeApiCall {
            val response = personApi.createPerson(person)
            preferences.person = response
        }
    }

    override suspend fun getCurrentProcess(): obvaza.domain.api.response.CurrentProcess = safeApiCall {
        val response = personApi.getCurrentProcess()
        // A null inProgress keeps the previously cached process rather than clearing it.
        response.inProgress?.let {
            preferences.currentProcess = it
        }
        response
    }

    override suspend fun deleteCurrentProcess(email: String) = safeApiCall { personApi.deleteInProcess(email) }
    override suspend fun updateEmail(email: UpdateEmailRequest) = personApi.updateEmail(email)
    override suspend fun getShowButton() = safeApiCall { personApi.getShowButton() }
    /**
     * Only the isValid flag of the getEmailEdit response reaches the caller.
     */
    override suspend fun validateEmailEdit() = personApi.getEmailEdit().isValid
}
