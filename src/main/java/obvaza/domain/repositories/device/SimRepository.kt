package obvaza.domain.repositories.device

import obvaza.domain.api.request.device.SimRequest
import retrofit2.Response

interface SimRepository {
    /**
     * Returns the raw Retrofit response of POST device/sim-card-status; its body is Unit.
     */
    suspend fun sendSimStatus(request: SimRequest): Response<Unit>
}
