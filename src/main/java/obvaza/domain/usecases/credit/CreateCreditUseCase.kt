/*
 * Creates a credit from a single Int by wrapping it in the request type Credit, posting it through
 * CreditRepository and returning the raw Response.
 */
package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.Credit
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

class CreateCreditUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Int, Response<ResponseBody>>(dispatcher) {

    override suspend fun execute(value: Int): Response<ResponseBody> {
        // The value is not checked here, so zero or negative amounts reach createCredit unchanged.
        return creditRepository.createCredit(Credit(value))
    }

}
