/*
 * Sends an UpdateEmailRequest to the person repository and returns the raw Retrofit response with
 * its ResponseBody.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.UpdateEmailRequest
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository
import okhttp3.ResponseBody
import retrofit2.Response

class UpdateEmailUserCase(
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) : CoroutineUseCase<UpdateEmailRequest, Response<ResponseBody>>(
    dispatcher
) {
    /**
     * Nothing is validated here, unlike in account creation, so the caller must read both the
     * status code and the body.
     */
    override suspend fun execute(params: UpdateEmailRequest): Response<ResponseBody> {
        return personRepository.updateEmail(params)
    }
}
