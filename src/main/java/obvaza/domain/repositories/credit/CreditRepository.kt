package obvaza.domain.repositories.credit

import obvaza.domain.api.request.ContractRequest
import obvaza.domain.api.request.Credit
import obvaza.domain.api.response.Terms

interface CreditRepository {
    /**
     * Only getCreditById and submitContract have a non-null success value; getCredits returns a
     * nullable Array.
     */
    suspend fun getCredits(): Result<Array<Credit>?>
    suspend fun getCreditById(id: Int): Result<Credit>
    suspend fun fetchCreditStatus(): Result<Credit?>
    suspend fun getCreditLimit(): Result<Credit?>
    suspend fun getCreditSummary(): Result<Credit?>
    suspend fun requestCredit(credit: Credit): Result<Credit?>
    suspend fun acceptTerms(terms: Terms): Result<Terms?>
    suspend fun submitContract(credit: ContractRequest): Result<Credit>
}
