/*
 * Loads the current user and records the active credit process for the start screen, each by
 * running a domain use case inside the base ViewModel's launch helpers. Each helper also receives
 * the LiveData that its block writes to. The two calls share no state and need no order.
 */
package com.obvaza.app.ui.mati

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.User
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.startmati.GetUserUseCase

@HiltViewModel
class StartMatiViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    application: Application,
    logger:Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
    val mixpanel: MixpanelAPI,
) :
    ViewModel(coroutineDispatchers, logger, errorParser, application) {

    val updateProcessResult = MutableLiveData<ViewModelResult<Unit>>()
    /**
     * Unlike updateProcessResult, each user result here is wrapped in an Event.
     */
    val userResult = MutableLiveData<Event<ViewModelResult<User>>>()

    /**
     * Success is posted only after execute returns; if it throws, the assignment is skipped.
     */
    fun getUser(): Job = launchResults(userResult) {
        val user = getUserUseCase.execute(Unit)
        userResult.value = Event(ViewModelResult.Success(user))
    }

    fun updateCurrentProcess(processId: String): Job = launchResult(updateProcessResult) {
        // The process type is always "credit"; callers supply only the id.
        val currentProcess = CurrentProcess(processId, "credit")
        updateCurrentProcessUserCase.execute(currentProcess)
        updateProcessResult.value = ViewModelResult.Success(Unit)
    }
}
