/*
 * Use case that forwards its String parameter to sendReferredCode and returns the repository's
 * result, with the dispatcher handed to the CoroutineUseCase base.
 */
package obvaza.domain.referred

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.ReferalCodeRs
import obvaza.domain.base.CoroutineUseCase

class ReferredUseCase(dispatcher: CoroutineDispatcher, private val referredRepository: ReferredRepository
) : CoroutineUseCase<String, ReferalCodeRs>(dispatcher) {
    override suspend fun execute(parameters: String): ReferalCodeRs {
        return referredRepository.sendReferredCode(parameters)
    }
}
