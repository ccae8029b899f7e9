/*
 * Fetches the survey from SurveyRepository with no input; a null result is passed straight
 * through, so callers must handle a missing survey.
 */
package obvaza.domain.usecases.survey

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Survey
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.survey.SurveyRepository

class GetSurveyUserCase(
    dispatcher: CoroutineDispatcher,
    private val surveyRepository: SurveyRepository
) : CoroutineUseCase<Unit, Survey?>(dispatcher) {
    override suspend fun execute(parameter: Unit): Survey? {
        return surveyRepository.getSurvey()
    }
}
