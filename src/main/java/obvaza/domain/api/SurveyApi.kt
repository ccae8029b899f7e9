/*
 * Declares Retrofit suspend endpoints for a survey flow: loading a start form, posting answers,
 * loading one survey by a code placed in the URL path, and fetching a review. Every result type is
 * nullable.
 */
package obvaza.domain.api

import obvaza.domain.api.request.Survey
import obvaza.domain.api.request.SurveyMultiple
import obvaza.domain.api.response.NextSurvey
import obvaza.domain.api.response.StarFormResponse
import obvaza.domain.api.response.SurveyReview

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyApi {

    /**
     * Both submit calls share the survey/submission path and both return NextSurvey; only the body
     * type, Survey or SurveyMultiple, differs.
     */
    @GET("survey/start/form")
    suspend fun getStartForm(): StarFormResponse?

    @POST("survey/submission")
    suspend fun submitSurvey(@Body survey: Survey): NextSurvey?

    @POST("survey/submission")
    suspend fun submitMultipleSurvey(@Body surveyMultiple: SurveyMultiple): NextSurvey?

    @GET("survey/{code}")
    suspend fun getSurvey(@Path("code") code: String): obvaza.domain.api.response.Survey?

    @GET("survey")
    suspend fun fetchSurveyReview(): SurveyReview?
}
