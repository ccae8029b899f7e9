package obvaza.domain.repositories.netpromoterscore

import obvaza.domain.api.request.NetPromoterScoreRequest
import obvaza.domain.api.response.Info
import obvaza.domain.api.response.NetPromoterScoreResponse

interface NetPromoterScoreRepository {
    /**
     * Returns the Info type that DeviceRepository.getDeviceInfo also uses.
     */
    suspend fun getNpsSurvey(): Result<Info?>
    suspend fun submitNps(nps: NetPromoterScoreRequest): Result<NetPromoterScoreResponse?>
}
