/*
 * Wraps each survey network call in the base Repository's safeApiCall to fetch surveys, the review
 * and the start form, and to submit answers. getSurvey asks for the step held in
 * preferences.currentProcess. When a submission's response has a nonempty nextSurvey,
 * updateCurrentProcess posts a CurrentProcess built from it and "credit" to personApi and then
 * stores it in preferences. That changes the process getSurvey reads. getStartForm saves the
 * response's survey value into preferences.startFrom.
 */
package obvaza.data.repositories.survey

import android.content.Context
import com.datadog.android.log.Logger
import obvaza.data.base.Repository
import obvaza.domain.api.PersonApi
import obvaza.domain.api.SurveyApi
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.Survey
import obvaza.domain.api.request.SurveyMultiple
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.preferences.Preferences
import obvaza.domain.repositories.survey.SurveyRepository

class SurveyRepositoryImpl(
    context: Context,
    loggerDog: Logger,
    private val personApi: PersonApi,
    private val surveyApi: SurveyApi,
    coroutineDispatchers: CoroutineDispatchers,
    logger: obvaza.domain.logger.Logger,
    private val preferences: Preferences
) : Repository(coroutineDispatchers, logger, loggerDog, context), SurveyRepository {
    /**
     * The step is read from preferences on every call, so it reflects any process a submission
     * stored earlier.
     */
    override suspend fun getSurvey() = safeApiCall {
        surveyApi.getSurvey(preferences.currentProcess.step)
    }

    override suspend fun getSurveyReview() = safeApiCall {
        surveyApi.fetchSurveyReview()
    }

    override suspend fun submitSurveyMultiple(surveyStep: SurveyMultiple) = safeApiCall {
        // A null response, or a null or empty nextSurvey, leaves the stored process unchanged.
        surveyApi.submitMultipleSurvey(surveyStep)?.also { response ->
            if (!response.nextSurvey.isNullOrEmpty()) {
                updateCurrentProcess(
                    CurrentProcess(
                        response.nextSurvey!!,
                        "credit"
                    )
                )
            }
        }
    }

    override suspend fun submitSurvey(surveyStep: Survey) = safeApiCall {
        surveyApi.submitSurvey(surveyStep)?.also { response ->
            if (!response.nextSurvey.isNullOrEmpty()) {
                updateCurrentProcess(
                    CurrentProcess(
                        response.nextSurvey!!,
                        "credit"
                    )
                )
            }
        }
    }

    /**
     * The server post runs before the local write, so if the post throws, preferences keep the old
     * process.
     */
    private suspend fun updateCurrentProcess(process: CurrentProcess) {
        personApi.postCurrentProcess(process)
        preferences.currentProcess = process
    }

    /**
     * The safeApiCall result is discarded, so callers observe only the change to
     * preferences.startFrom.
     */
    override suspend fun getStartForm() {
        safeApiCall {
            val response = surveyApi.getStartForm()
            response?.let {
                // Overwrites the stored start form with the form's survey value on each call.
                preferences.startFrom = it.survey
            }
        }
    }
}
