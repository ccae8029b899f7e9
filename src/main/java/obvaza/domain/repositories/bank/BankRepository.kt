package obvaza.domain.repositories.bank

import obvaza.domain.api.request.BankAccountRequest
import obvaza.domain.api.request.BankAccountRequestClabe
import obvaza.domain.api.response.BankAccountResponse
import obvaza.domain.api.response.GetAccountInfo

interface BankRepository {
    /**
     * Both the list and its items may be null on success, so callers check both.
     */
    suspend fun getBankAccounts(): Result<out List<GetAccountInfo?>?>
    suspend fun addBankAccount(accountRequest: BankAccountRequest): Result<out BankAccountResponse?>
    suspend fun addClabeAccount(accountRequest: BankAccountRequestClabe): Result<out BankAccountResponse?>
    suspend fun validateAccount(clabe: String, bankName: String): Result<out BankAccountResponse?>
}
