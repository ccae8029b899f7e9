/*
 * Contract with one suspending call that fetches the verification status.
 */
package obvaza.domain.repositories.verifications

import obvaza.domain.api.response.VerificationStatus

interface VerificationsRepository {
    suspend fun fetchVerifications(): VerificationStatus
}
