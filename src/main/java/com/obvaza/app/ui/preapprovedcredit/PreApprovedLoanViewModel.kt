/*
 * Drives the pre-approved loan screen, where each action runs a use case inside launchResult and
 * reports through its own LiveData, so accept, reject and process-update outcomes never share a
 * channel. Accept and reject inspect the response status, while the process update posts Success
 * once its call returns.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.credit.AcceptCreditUseCase
import obvaza.domain.usecases.credit.RejectCreditUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase

@HiltViewModel
class PreApprovedLoanViewModel  @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val acceptCreditUseCase: AcceptCreditUseCase,
    private val rejectCreditUseCase: RejectCreditUseCase,
    private val updateCurrentProcessUseCase: UpdateCurrentProcessUserCase,
    val mixPanel: MixpanelAPI
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {
    val acceptResult = MutableLiveData<ViewModelResult<Unit>>()
    val rejectResult = MutableLiveData<ViewModelResult<Unit>>()
    val updateProcessResult = MutableLiveData<ViewModelResult<Unit>>()

    /**
     * The value the terms screen passes is not sent: PUT credit/accept takes no body.
     */
    fun approve(value: Int) = acceptLoan()

    /**
     * Alias for rejectLoan, so both names post to rejectResult.
     */
    fun reject() = rejectLoan()

    fun acceptLoan() {
        launchResult(acceptResult) {
            val response = acceptCreditUseCase.execute(Unit)

            // A non-2xx response does not throw here; it becomes an Error carrying the status
            // message from response.message() and a null second argument.
            if (response.isSuccessful) {
                acceptResult.value = ViewModelResult.Success(Unit)
            } else {
                acceptResult.value = ViewModelResult.Error(response.message(), null)
            }
        }
    }

    fun rejectLoan() {
        launchResult(rejectResult) {
            val response = rejectCreditUseCase.execute(Unit)

            // Same status handling as acceptLoan, but results go only to rejectResult.
            if (response.isSuccessful) {
                rejectResult.value = ViewModelResult.Success(Unit)
            } else {
                rejectResult.value = ViewModelResult.Error(response.message(), null)
            }
        }
    }

    fun updateCurrentProcess(processId: String) {
        launchResult(updateProcessResult) {
            // The process type is fixed to "credit" and only the id varies. The return value of
            // execute is not checked, so Success follows whenever this call completes without
            // throwing.
            updateCurrentProcessUseCase.execute(CurrentProcess(processId,"credit"))
            updateProcessResult.value = ViewModelResult.Success(Unit)
        }
    }
}
