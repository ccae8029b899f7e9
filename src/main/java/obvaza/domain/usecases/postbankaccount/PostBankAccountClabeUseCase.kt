/*
 * Forwards a BankAccountRequestClabe to the bank repository's posting call and returns its
 * PostAccountRs unchanged, with no validation of the request here.
 */
package obvaza.domain.usecases.postbankaccount

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.BankAccountRequestClabe
import obvaza.domain.api.response.PostAccountRs
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.bank.BankRepository

class PostBankAccountClabeUseCase(
    dispatcher: CoroutineDispatcher,
    private val bankRepository: BankRepository
) : CoroutineUseCase<BankAccountRequestClabe, PostAccountRs>(dispatcher) {
    override suspend fun execute(input: BankAccountRequestClabe): PostAccountRs {
        // The repository method is spelled postBankAccountCable; any exception it throws reaches
        // the caller unchanged.
        return bankRepository.postBankAccountCable(input)
    }
}
