/*
 * Sends a net promoter score and a comment through the use case and posts the successful response
 * on surveyResult, wrapped in an Event. It also keeps the last score sent and the survey id from
 * preferences.
 */
package com.obvaza.app.ui.netpromoterscore

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import okhttp3.ResponseBody
import retrofit2.Response

import obvaza.domain.api.request.NetPromoterScoreRequest
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.netpromoterscore.NPSSendUserCase

@HiltViewModel
class NPSViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    preferences: Preferences,
    private val sendSurveyUseCase: NPSSendUserCase
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Read from preferences once, when the view model is created.
     */
    val lastSurveyId = preferences.surveyId

    /**
     * Set before the request is built, so it holds the last answer passed in even if the send does
     * not succeed.
     */
    var rating = 0

    val surveyResult: MutableLiveData<Event<ViewModelResult<Response<ResponseBody>>>> = MutableLiveData()

    fun sendSurvey(answer: Int, comment: String) = launchResults(surveyResult) {
        rating = answer
        // The comment goes first, so sendSurvey(9, "ok") builds NetPromoterScoreRequest("ok", 9).
        val request = NetPromoterScoreRequest(
            comment,
            answer
        )
        surveyResult.value =
            Event(
                ViewModelResult.Success(
                    sendSurveyUseCase.execute(
                        request
                    )
                )
            )
    }
}
