package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.ContractRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

class AcceptLoanContractUseCase(
        dispatcher: CoroutineDispatcher,
        private val creditRepository: CreditRepository
) : CoroutineUseCase<ContractRequest, Response<ResponseBody>>(dispatcher){
    /**
     * The expression body infers Response<ResponseBody> from acceptLoanContract. The request is
     * forwarded unchanged and no status check happens here.
     */
    override suspend fun execute(request: ContractRequest) =
            creditRepository.acceptLoanContract(request)
}
