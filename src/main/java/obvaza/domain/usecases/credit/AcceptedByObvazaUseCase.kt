/*
 * Sends a NuovoDataPost to CreditRepository.acceptedByObvaza and passes its Retrofit Response
 * back. The post is forwarded as given, with no checks in this class.
 */
package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.device.NuovoDataPost
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.credit.CreditRepository
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The raw Response is returned; the caller checks its status.
 */
class AcceptedByObvazaUseCase(
    dispatcher: CoroutineDispatcher,
    private val creditRepository: CreditRepository
) : CoroutineUseCase<NuovoDataPost, Response<ResponseBody>>(dispatcher) {
    /**
     * Exceptions from the repository call are not caught here.
     */
    override suspend fun execute(post: NuovoDataPost): Response<ResponseBody> {
        return creditRepository.acceptedByObvaza(post)
    }

}
