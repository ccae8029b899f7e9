/*
 * Looks up a BankName by splitting a BankValidation into its type and number and passing both to
 * BankRepository.getBankName.
 */
package obvaza.domain.usecases.bankaccount

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.BankValidation
import obvaza.domain.api.response.BankName
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.bank.BankRepository

class GetBankNameUseCase(
        dispatcher: CoroutineDispatcher,
        private val bankRepository: BankRepository
) : CoroutineUseCase<BankValidation, BankName>(dispatcher) {
    override suspend fun execute(validation: BankValidation): BankName {
        // Only type and number are read from validation, and the result is returned unchanged.
        return bankRepository.getBankName(validation.type, validation.number)
    }
}
