/*
 * Reads credit limits from ConfigRepository and returns them unchanged.
 */
package obvaza.domain.usecases.creditrequest

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.CreditLimits
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.config.ConfigRepository

class GetCreditLimitsUseCase(
    dispatcher: CoroutineDispatcher,
    private val configRepository: ConfigRepository
) : CoroutineUseCase<Unit, CreditLimits>(dispatcher) {
    /**
     * No input is needed, so callers pass Unit.
     */
    override suspend fun execute(parameters: Unit): CreditLimits {
        return configRepository.getCreditLimits()
    }
}
