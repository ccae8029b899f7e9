/*
 * Submits a SurveyMultiple through SurveyRepository and passes its nullable NextSurvey straight
 * back. Callers must handle null, because nothing here replaces it with a default or throws.
 */
package obvaza.domain.usecases.main

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.SurveyMultiple
import obvaza.domain.api.response.NextSurvey
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.survey.SurveyRepository

class SendSurveyMultipleUseCase(
    dispatcher: CoroutineDispatcher,
    private val surveyRepository: SurveyRepository
) :
    CoroutineUseCase<SurveyMultiple, NextSurvey?>(dispatcher) {
    override suspend fun execute(parameters: SurveyMultiple): NextSurvey? {
        return surveyRepository.submitSurveyMultiple(parameters)
    }
}
