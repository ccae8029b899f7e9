package obvaza.domain.repositories.survey

import obvaza.domain.api.request.Survey
import obvaza.domain.api.request.SurveyMultiple

/**
 * Results are typed Any, so callers cast to the concrete type.
 */
interface SurveyRepository {
    suspend fun fetchSurveys(): Any
    suspend fun fetchSurveyStatus(): Any
    suspend fun sendSurvey(survey: Survey): Any
    suspend fun sendMultipleSurvey(surveys: SurveyMultiple): Any
    suspend fun sendStarForm(): Any
}
