/*
 * Use case with no input that asks ReferredRepository for the affiliate-code configuration. The
 * dispatcher is only handed to CoroutineUseCase.
 */
package obvaza.domain.usecases.affiliatecode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.ConfigAffiliateCodeResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.referred.ReferredRepository

/**
 * Reads whether a referral code is required before requesting a credit.
 */
class AffiliateCodeConfigUserCase(
    dispatcher: CoroutineDispatcher,
    private val referredRepository: ReferredRepository
) : CoroutineUseCase<Unit, ConfigAffiliateCodeResponse>(dispatcher) {
    /**
     * The Unit params is ignored, and the repository's response is returned unchanged with no
     * caching.
     */
    override suspend fun execute(params: Unit): ConfigAffiliateCodeResponse {
        return referredRepository.getConfigAffiliateCode()
    }
}
