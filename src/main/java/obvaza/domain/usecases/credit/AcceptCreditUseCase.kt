package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

class AcceptCreditUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Unit, Response<ResponseBody>>(dispatcher) {

    /**
     * The raw Response from acceptLoan is passed through. Status checks and closing the
     * body are left to the caller.
     */
    override suspend fun execute(params: Unit): Response<ResponseBody> {
        return creditRepository.acceptLoan()
    }

}
