/*
 * Fetches the net promoter score survey from the repository; it needs no input, so the base class
 * takes Unit as its parameter type.
 */
package obvaza.domain.usecases.netpromoterscore

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.NetPromoterScoreResponse
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.netpromoterscore.NetPromoterScoreRepository

class SurveyIsAvailableUserCase(
    dispatcher: CoroutineDispatcher,
    private val netPromoterScoreRepository: NetPromoterScoreRepository
) : CoroutineUseCase<Unit, NetPromoterScoreResponse>(
    dispatcher
) {

    /**
     * The Unit argument is ignored; the result is whatever getNpsSurvey returns.
     */
    override suspend fun execute(params: Unit): NetPromoterScoreResponse {
        return netPromoterScoreRepository.getNpsSurvey()
    }

}
