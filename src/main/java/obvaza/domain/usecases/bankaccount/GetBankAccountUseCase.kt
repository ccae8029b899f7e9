/*
 * Loads BankAccountInfo from BankRepository with no input and returns it unchanged. The dispatcher
 * goes only to CoroutineUseCase.
 */
package obvaza.domain.usecases.bankaccount

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.BankAccountInfo
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.bank.BankRepository

class GetBankAccountUseCase(
    dispatcher: CoroutineDispatcher,
    private val bankRepository: BankRepository
) : CoroutineUseCase<Unit, BankAccountInfo>(dispatcher){
    /**
     * Nothing thrown by getBankAccountInfo is caught here.
     */
    override suspend fun execute(params: Unit): BankAccountInfo {
        return bankRepository.getBankAccountInfo()
    }
}
