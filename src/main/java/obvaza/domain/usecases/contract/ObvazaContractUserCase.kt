/*
 * Downloads the contract from ContractRepository.getObvazaContract and returns the unparsed
 * Retrofit Response. The caller checks isSuccessful, then reads and closes the ResponseBody.
 */
package obvaza.domain.usecases.contract

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.contract.ContractRepository
import okhttp3.ResponseBody
import retrofit2.Response

class ObvazaContractUserCase constructor(
    dispatcher: CoroutineDispatcher,
    private val contractRepository: ContractRepository
) : CoroutineUseCase<Unit, Response<ResponseBody>>(dispatcher) {
    override suspend fun execute(params: Unit): Response<ResponseBody> {
        return contractRepository.getObvazaContract()
    }

}
