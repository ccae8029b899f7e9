package obvaza.domain.referred

import obvaza.domain.api.request.ReferralCodeRequest
import obvaza.domain.api.response.ReferalCodeRs

/**
 * fetchReferralCode returns the response directly; submitReferralCode wraps it in a Result.
 */
interface ReferredRepository {
    suspend fun fetchReferralCode(code: String): ReferalCodeRs
    suspend fun submitReferralCode(request: ReferralCodeRequest): Result<ReferalCodeRs?>
}
