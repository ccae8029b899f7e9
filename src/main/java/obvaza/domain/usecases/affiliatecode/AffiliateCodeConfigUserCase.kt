package obvaza.domain.usecases.affiliatecode

import obvaza.domain.api.response.ConfigAffiliateCodeResponse
import obvaza.domain.base.CoroutineUseCase

/**
 * Built through the base class's no-argument constructor, so no dispatcher is supplied.
 */
class AffiliateCodeConfigUserCase : CoroutineUseCase<Unit, ConfigAffiliateCodeResponse>() {
    override suspend fun execute(params: Unit): ConfigAffiliateCodeResponse {
        TODO("NOT YET")
    }
}
