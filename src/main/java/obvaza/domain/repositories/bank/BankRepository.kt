/*
 * Bank account operations: read account info, register an account from either a BankAccountRequest
 * or a CLABE request, with both returning PostAccountRs, and look up a bank name from a bank code
 * and an account.
 */
package obvaza.domain.repositories.bank

import obvaza.domain.api.request.BankAccountRequest
import obvaza.domain.api.request.BankAccountRequestClabe
import obvaza.domain.api.response.BankAccountInfo
import obvaza.domain.api.response.BankName
import obvaza.domain.api.response.PostAccountRs

interface BankRepository {
    suspend fun getBankAccountInfo(): BankAccountInfo
    suspend fun postBankAccount(request: BankAccountRequest): PostAccountRs
    suspend fun postBankAccountCable(clabe: BankAccountRequestClabe): PostAccountRs
    suspend fun getBankName(bankCode: String, account: String): BankName
}
