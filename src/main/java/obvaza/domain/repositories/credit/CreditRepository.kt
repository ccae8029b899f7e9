/*
 * Credit lifecycle operations: fetch a user's credit and the active credit, create a credit, send
 * terms, accept or reject a loan and its contract, and report rejectedByNuovo and acceptedByObvaza
 * outcomes. getCredit returns the response-package Credit while createCredit takes the imported
 * request-package Credit, so the former is written with its fully qualified name.
 */
package obvaza.domain.repositories.credit

import obvaza.domain.api.request.ContractRequest
import obvaza.domain.api.request.Credit
import obvaza.domain.api.request.device.NuovoDataPost
import obvaza.domain.api.response.CreditResponse
import obvaza.domain.api.response.Terms
import okhttp3.ResponseBody
import retrofit2.Response

interface CreditRepository {
    /**
     * Only getCredit and getCreditActive return a parsed body; the others return the raw Response.
     */
    suspend fun getCredit(userId: Int): obvaza.domain.api.response.Credit
    suspend fun getCreditActive(): CreditResponse
    suspend fun rejectedByNuovo(): Response<ResponseBody>
    suspend fun acceptLoanContract(request: ContractRequest): Response<ResponseBody>
    suspend fun createCredit(credit: Credit): Response<ResponseBody>
    suspend fun sendTerms(terms: Terms): Response<Unit>
    suspend fun rejectLoan(): Response<ResponseBody>
    suspend fun acceptLoan(): Response<ResponseBody>
    suspend fun acceptedByObvaza(post: NuovoDataPost): Response<ResponseBody>
}
