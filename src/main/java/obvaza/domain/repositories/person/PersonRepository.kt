package obvaza.domain.repositories.person

import obvaza.domain.api.request.Address
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.UpdateEmailRequest
import obvaza.domain.api.response.Person

/**
 * Results are typed Any; most may be null, but fetchPersonStatus, fetchPersonDetails and
 * savePerson are declared non-null.
 */
interface PersonRepository {
    suspend fun fetchPersonProfile(): Any?
    suspend fun saveAddress(address: Address): Any?
    suspend fun fetchPersonSummary(): Any?
    suspend fun updatePerson(person: Person): Any?
    suspend fun fetchPersonId(): Any?
    suspend fun createPerson(person: Person): Any?
    suspend fun fetchPersonAddress(): Any?
    suspend fun fetchPersonByEmail(email: String): Any?
    suspend fun updateCurrentProcess( process: CurrentProcess): Any?
    suspend fun fetchPersonStatus(): Any
    /**
     * Lookups by phone or email may return null when nothing matches.
     */
    suspend fun fetchPersonByPhone(phone: String): Any?
    suspend fun updateEmail(request: UpdateEmailRequest): Any?
    suspend fun fetchPersonDetails():Any
    suspend fun savePerson( person: Person):Any
}
