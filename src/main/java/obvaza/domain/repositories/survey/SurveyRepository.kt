package obvaza.domain.repositories.survey

import obvaza.domain.api.request.Survey
import obvaza.domain.api.request.SurveyMultiple
import obvaza.domain.api.response.NextSurvey
import obvaza.domain.api.response.SurveyReview

/**
 * The survey of the current step, its submission and the review of the answers.
 */
interface SurveyRepository {
    suspend fun getSurvey(): obvaza.domain.api.response.Survey?
    suspend fun getSurveyReview(): SurveyReview?
    suspend fun submitSurveyMultiple(surveyStep: SurveyMultiple): NextSurvey?
    suspend fun submitSurvey(surveyStep: Survey): NextSurvey?
    suspend fun getStartForm()
}
