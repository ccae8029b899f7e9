package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

class RejectCreditUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Unit, Response<ResponseBody>>(dispatcher) {

    /**
     * The raw Response from rejectLoan is returned. Callers check the status code and close
     * the body.
     */
    override suspend fun execute(params: Unit): Response<ResponseBody> {
        return creditRepository.rejectLoan()
    }

}
