package obvaza.domain.usecases.credit

import obvaza.domain.api.request.device.NuovoDataPost
import obvaza.domain.base.CoroutineUseCase
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Relies on the base class's no-argument constructor; no dispatcher argument is given.
 */
class AcceptedByObvazaUseCase : CoroutineUseCase<NuovoDataPost, Response<ResponseBody>>() {
    override suspend fun execute(post: NuovoDataPost): Response<ResponseBody> {
        TODO("NOT YET.     ***********************************************   ")
    }

}
