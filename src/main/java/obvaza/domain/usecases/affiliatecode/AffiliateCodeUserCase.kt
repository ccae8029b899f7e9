package obvaza.domain.usecases.affiliatecode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.ReferralCodeRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.referred.ReferredRepository

class AffiliateCodeUserCase constructor(
    dispatcher: CoroutineDispatcher,
    private val referredRepository: ReferredRepository
) : CoroutineUseCase<ReferralCodeRequest, Unit>(dispatcher) {

    /**
     * Returns Unit. The request is forwarded unchanged, and nothing thrown by updateReferralCode
     * is caught here.
     */
    override suspend fun execute(params: ReferralCodeRequest) {
        referredRepository.updateReferralCode(params)
    }

}
