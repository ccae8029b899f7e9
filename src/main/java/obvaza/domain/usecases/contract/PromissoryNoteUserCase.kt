/*
 * Retrieves the promissory note through ContractRepository with no input and hands back the raw
 * Retrofit Response. Nothing here checks the status code or consumes the ResponseBody.
 */
package obvaza.domain.usecases.contract

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.contract.ContractRepository
import okhttp3.ResponseBody
import retrofit2.Response

class PromissoryNoteUserCase  constructor(
    dispatcher: CoroutineDispatcher,
    private val contractRepository: ContractRepository
) : CoroutineUseCase<Unit, Response<ResponseBody>>(dispatcher){
    override suspend fun execute(params: Unit): Response<ResponseBody> {
        return contractRepository.getPromissoryNote()
    }

}
