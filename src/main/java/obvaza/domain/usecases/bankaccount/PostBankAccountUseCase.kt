package obvaza.domain.usecases.bankaccount

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.BankAccountRequest
import obvaza.domain.api.response.PostAccountRs
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.bank.BankRepository

class PostBankAccountUseCase(
    dispatcher: CoroutineDispatcher,
    private val bankRepository: BankRepository
) : CoroutineUseCase<BankAccountRequest, PostAccountRs>(dispatcher) {
    /**
     * The return type is inferred from postBankAccount and must stay PostAccountRs to match the
     * declared type argument.
     */
    override suspend fun execute(request: BankAccountRequest) = bankRepository.postBankAccount(request)
}
