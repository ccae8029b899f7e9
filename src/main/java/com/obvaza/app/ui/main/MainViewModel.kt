/*
 * Loads a survey and sends its answers, publishing each outcome as a one-shot Event on
 * MutableLiveData fields that screens observe. getSurvey or loadSurveyPreview must finish first,
 * because they store currentSurvey, which sendSurveyOneResult and sendSurveyMultipleResult read
 * for the survey id and event name. Answers go out through sendSurveyOne or sendSurveyMultiple,
 * which post only when the use case returns a next survey. Several use cases and result fields are
 * public so that package-level helpers such as checkVersion and getMaintenance can run them and
 * post results.
 */
package com.obvaza.app.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.Answer
import obvaza.domain.api.request.AnswerMultiple
import obvaza.domain.api.request.Survey
import obvaza.domain.api.request.SurveyMultiple
import obvaza.domain.api.response.MixPanelFin
import obvaza.domain.api.response.Survey as SurveyResponse
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.MaintenanceUseCase
import obvaza.domain.usecases.home.CheckVersionUseCase
import obvaza.domain.usecases.home.GetCurrentSurveyProcessUseCase
import obvaza.domain.usecases.main.CheckActiveSessionUseCase
import obvaza.domain.usecases.main.SendSurveyMultipleUseCase
import obvaza.domain.usecases.main.SendSurveyUseCase
import obvaza.domain.usecases.signin.ConfigTimeUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.survey.GetSurveyUserCase

@HiltViewModel
class MainViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    val checkActiveSessionUseCase: CheckActiveSessionUseCase,
    private val sendSurveyUseCase: SendSurveyUseCase,
    private val sendSurveyMultipleUseCase: SendSurveyMultipleUseCase,
    private val getSurveyUserCase: GetSurveyUserCase,
    private val getCurrentSurveyProcessUseCase: GetCurrentSurveyProcessUseCase,
    private val preferences: Preferences,
    private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
    val configTimeUseCase: ConfigTimeUseCase,
    private val mixPanel: MixpanelAPI,
    val checkVersionUseCase: CheckVersionUseCase,
    val maintenanceUseCase: MaintenanceUseCase
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Shared by getSurvey and loadSurveyPreview, so an observer sees both kinds of load on one
     * stream.
     */
    val surveyResult = MutableLiveData<Event<ViewModelResult<SurveyResponse>>>()
    val sendSurveyOneResult = MutableLiveData<Event<ViewModelResult<MixPanelFin>>>()
    val sendSurveyMultipleResult = MutableLiveData<Event<ViewModelResult<MixPanelFin>>>()
    val configTimeResult = MutableLiveData<Event<ViewModelResult<Unit>>>()
    /**
     * Typed Any? and, like maintenanceResult, filled only by the package-level helper of the same
     * subject, not by this class.
     */
    val checkVersionResult = MutableLiveData<Event<ViewModelResult<Any?>>>()
    val maintenanceResult = MutableLiveData<Event<ViewModelResult<Any?>>>()

    /**
     * The Mixpanel client the survey screens time and track their forms with.
     */
    val analytics: MixpanelAPI get() = mixPanel

    /**
     * The survey last loaded; the answers are sent for it and its code names the event.
     */
    private var currentSurvey: SurveyResponse? = null


    /**
     * The current-process use case runs first and its result is discarded; the survey is fetched
     * only after it completes.
     */
    fun getSurvey() {
        launchResults(surveyResult) {
            getCurrentSurveyProcessUseCase.execute(Unit)
            val survey = getSurveyUserCase.execute(Unit)
            currentSurvey = survey
            surveyResult.postValue(Event(ViewModelResult.Success(survey)))
        }
    }

    fun loadSurveyPreview(prevSurvey: String) {
        launchResults(surveyResult) {
            // The previewed id is saved in preferences and sent through the update use case, both
            // before the survey is fetched.
            preferences.currentProcess = CurrentProcess(prevSurvey, "credit")
            updateCurrentProcessUserCase.execute(CurrentProcess(prevSurvey, "credit"))
            val survey = getSurveyUserCase.execute(Unit)
            currentSurvey = survey
            surveyResult.postValue(Event(ViewModelResult.Success(survey)))
        }
    }

    fun sendSurveyMultiple(multiple: SurveyMultiple?, eventName: String) {
        launchResults(sendSurveyMultipleResult) {
            // A null request ends the coroutine quietly, so nothing is posted and observers get no
            // result.
            multiple ?: return@launchResults
            val nextSurvey = sendSurveyMultipleUseCase.execute(multiple)
            val mixPanelFin = MixPanelFin(nextSurvey, eventName)
            // A null next survey also posts nothing, and the MixPanelFin built above is then
            // discarded.
            if (nextSurvey != null) {
                sendSurveyMultipleResult.postValue(Event(ViewModelResult.Success(mixPanelFin)))
            }
        }
    }

    fun sendSurveyOne(survey: Survey?, eventName: String) {
        launchResults(sendSurveyOneResult) {
            // Same early return as in sendSurveyMultiple: a null survey posts no result.
            survey ?: return@launchResults
            val nextSurvey = sendSurveyUseCase.execute(survey)
            val mixPanelFin = MixPanelFin(nextSurvey, eventName)
            if (nextSurvey != null) {
                sendSurveyOneResult.postValue(Event(ViewModelResult.Success(mixPanelFin)))
            }
        }
    }

    /**
     * One answer per question (SINGLE and OPEN_ANSWER questions), for the survey last loaded.
     */
    fun sendSurveyOneResult(answers: List<Answer>) {
        // Read once so the id and code come from the same survey; with none loaded, the request is
        // null, so sendSurveyOne posts nothing, and the event name is empty.
        val survey = currentSurvey
        sendSurveyOne(survey?.let { Survey(it.id, answers) }, survey?.code.orEmpty())
    }

    /**
     * Several answer ids per question (MULTIPLE questions), keyed by question id.
     */
    fun sendSurveyMultipleResult(answers: Map<Int, AnswerMultiple>) {
        val survey = currentSurvey
        // Only the map's values are sent, in its iteration order, and the question-id keys are
        // dropped; for example, entries keyed 3 and 7 become a two-item list.
        sendSurveyMultiple(survey?.let { SurveyMultiple(it.id, answers.values.toList()) }, survey?.code.orEmpty())
    }
}
