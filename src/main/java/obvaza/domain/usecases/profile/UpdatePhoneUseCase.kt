/*
 * Sends new phone data to the user repository and returns the raw Retrofit Response, so the caller
 * has to check the HTTP status itself.
 */
package obvaza.domain.usecases.profile

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.UpdatePhoneData
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.user.UserRepository
import retrofit2.Response

class UpdatePhoneUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: UserRepository
) : CoroutineUseCase<UpdatePhoneData, Response<Unit>>(dispatcher) {

    override suspend fun execute(input: UpdatePhoneData): Response<Unit> {
        return repository.updatePhone(input)
    }

}
