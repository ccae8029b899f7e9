package obvaza.domain.repositories.device

import obvaza.domain.api.request.device.SimRequest

interface SimRepository {
    /**
     * Success carries a nullable String rather than a response object.
     */
    suspend fun registerSim(sim: SimRequest): Result<out String?>
}
