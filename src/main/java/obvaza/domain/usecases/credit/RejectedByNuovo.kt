package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

class RejectedByNuovo  constructor(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<Unit, Response<ResponseBody>>(dispatcher) {
    /**
     * Passes through the unparsed Response from rejectedByNuovo. The caller reads the status and
     * closes the ResponseBody.
     */
    override suspend fun execute(params: Unit): Response<ResponseBody> {
        return creditRepository.rejectedByNuovo()
    }

}
