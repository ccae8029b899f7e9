package obvaza.domain.usecases.smscode

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Tells the server which step of which process the person is on.
 */
class UpdateCurrentProcessUserCase(
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) : CoroutineUseCase<CurrentProcess, Response<ResponseBody>>(dispatcher) {
    override suspend fun execute(params: CurrentProcess): Response<ResponseBody> =
        personRepository.updateProcess(params)
}
