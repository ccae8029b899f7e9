package com.obvaza.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.launchSafely
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger

abstract class ViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val logger: Logger,
    private val errorParser: ErrorParser,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Runs on the main dispatcher, because LiveData.value may only be set there; use cases and
     * repositories move their own work to IO.
     * Posts Loading, then runs block, which must post its own success value. A failure is logged
     * and becomes Error, with fixed text when the exception has no message.
     */
    fun launchResult(
        liveData: MutableLiveData<in ViewModelResult<Nothing>>,
        block: suspend () -> Unit
    ) = viewModelScope.launchSafely(dispatchers.main) {
        liveData.value = ViewModelResult.Loading
        try {
            block()
        } catch (e: Exception) {
            logger.logError("ViewModel.result")
            liveData.value = ViewModelResult.Error(e.message ?: "Ocurri\u00f3 un error, intentalo m\u00e1s tarde", e)
        }
        cancel()
    }
    /**
     * Same contract as launchResult, but runs in the caller's coroutine and returns once block
     * ends.
     */
    protected suspend fun runResultFlow(
        stateFlow: MutableStateFlow<in ViewModelResult<Nothing>>,
        block: suspend () -> Unit
    ) {
        stateFlow.value = ViewModelResult.Loading
        try {
            block()
        } catch (e: Exception) {
            logger.logError("ViewModel.result")
            stateFlow.value = ViewModelResult.Error(e.message ?: "Ocurri\u00f3 un error, intentalo m\u00e1s tarde", e)
        }
    }

    /**
     * Like launchResult, but each state is wrapped in a new Event.
     */
    fun launchResults(
        liveData: MutableLiveData<in Event<ViewModelResult<Nothing>>>,
        block: suspend () -> Unit
    ) = viewModelScope.launchSafely(dispatchers.main) {
        liveData.value = ViewModelResult.Loading.event()
        try {
            block()
        } catch (e: Exception) {
            logger.logError("ViewModel.result")
            liveData.value = ViewModelResult.Error(e.message ?: "Ocurri\u00f3 un error, intentalo m\u00e1s tarde", e).event()
        }
        dispatchers.io.cancel()
    }

    private fun ViewModelResult<Nothing>.event(): Event<ViewModelResult<Nothing>> = Event(this)

    /**
     * Final so no subclass can skip cancelling viewModelScope, which stops jobs from launchResult
     * and launchResults.
     */
    final override fun onCleared() {
        viewModelScope.cancel()
    }
}
