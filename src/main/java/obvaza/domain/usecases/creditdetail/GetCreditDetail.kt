/*
 * Fetches one credit's details by passing the Int parameter unchanged to
 * CreditRepository.getCredit, with no range check. The dispatcher is only handed on to the
 * CoroutineUseCase base.
 */
package obvaza.domain.usecases.creditdetail

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Credit
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository

class GetCreditDetail(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Int, Credit>(dispatcher) {
    override suspend fun execute(parameters: Int): Credit {
        return creditRepository.getCredit(parameters)
    }
}
