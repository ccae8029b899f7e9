/*
 * Fetches the survey review from SurveyRepository with no input. The result type is nullable, so
 * callers must handle a null SurveyReview, which is returned as given.
 */
package obvaza.domain.usecases.credit

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.SurveyReview
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.survey.SurveyRepository

class SurveyReviewUserCase  constructor(
        dispatcher: CoroutineDispatcher,
        private val surveyRepository: SurveyRepository
) : CoroutineUseCase<Unit, SurveyReview?>(dispatcher) {
    override suspend fun execute(params: Unit): SurveyReview? {
        return surveyRepository.getSurveyReview()
    }

}
