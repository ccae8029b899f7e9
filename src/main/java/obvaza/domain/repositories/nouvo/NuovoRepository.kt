/*
 * Contract for suspending calls that fetch Nuovo registration data and check enrollment status.
 */
package obvaza.domain.repositories.nouvo

import obvaza.domain.api.response.EnrolledResponse
import obvaza.domain.api.response.NuovoRegisterResponse

interface NuovoRepository {
    suspend fun fetchNuovoData(): NuovoRegisterResponse
    suspend fun verificationEnrolled(): EnrolledResponse
}
