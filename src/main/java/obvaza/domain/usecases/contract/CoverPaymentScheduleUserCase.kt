/*
 * Fetches the cover payment schedule from ContractRepository as a raw Retrofit Response of
 * ResponseBody. Checking the status and reading the body are left to the caller.
 */
package obvaza.domain.usecases.contract

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.contract.ContractRepository
import okhttp3.ResponseBody
import retrofit2.Response

class CoverPaymentScheduleUserCase constructor(
        dispatcher: CoroutineDispatcher,
        private val contractRepository: ContractRepository
                                              ) : CoroutineUseCase<Unit, Response<ResponseBody>>(dispatcher) {
    /**
     * The caller must close the ResponseBody once it is read, as OkHttp requires.
     */
    override suspend fun execute(params: Unit): Response<ResponseBody> {
        return contractRepository.getCoverPaymentSchedule()
    }

}
