/*
 * Submits a single Survey through SurveyRepository.submitSurvey and returns the nullable
 * NextSurvey as is. It matches SendSurveyMultipleUseCase but takes one Survey.
 */
package obvaza.domain.usecases.main

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.Survey
import obvaza.domain.api.response.NextSurvey
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.survey.SurveyRepository

class SendSurveyUseCase(
    dispatcher: CoroutineDispatcher,
    private val surveyRepository: SurveyRepository
) :
    CoroutineUseCase<Survey, NextSurvey?>(dispatcher) {
    override suspend fun execute(parameters: Survey): NextSurvey? {
        return surveyRepository.submitSurvey(parameters)
    }
}
