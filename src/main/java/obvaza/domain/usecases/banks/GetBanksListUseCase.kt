/*
 * Returns the bank names held by ConfigRepository and takes no input. The dispatcher is only
 * passed to CoroutineUseCase.
 */
package obvaza.domain.usecases.banks

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.config.ConfigRepository

/**
 * Bank names come from the config repository as plain strings.
 */
class GetBanksListUseCase(
    dispatcher: CoroutineDispatcher,
    private val configRepository: ConfigRepository
) : CoroutineUseCase<Unit, Collection<String>>(dispatcher) {
    /**
     * The collection is returned as the repository gives it, with no sorting or filtering.
     */
    override suspend fun execute(params: Unit): Collection<String> {
        return configRepository.getBanksList()
    }

}
