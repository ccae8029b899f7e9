/*
 * Referral-code operations: send a code for an id, update it from a request body, and fetch
 * affiliate-code configuration. Only updateReferralCode returns the raw Retrofit Response.
 */
package obvaza.domain.referred

import obvaza.domain.api.request.ReferralCodeRequest
import obvaza.domain.api.response.ConfigAffiliateCodeResponse
import obvaza.domain.api.response.ReferalCodeRs
import retrofit2.Response

interface ReferredRepository {
    suspend fun sendReferredCode(idObvaza: String): ReferalCodeRs
    suspend fun updateReferralCode(body: ReferralCodeRequest): Response<Unit>
    suspend fun getConfigAffiliateCode(): ConfigAffiliateCodeResponse
}
