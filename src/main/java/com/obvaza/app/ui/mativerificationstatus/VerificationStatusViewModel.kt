/*
 * Fetches the verification status and records the active credit process, each by running a domain
 * use case inside the base ViewModel's launchResult helper, which also receives the LiveData that
 * the block writes to. Status and update outcomes go to separate LiveData fields, so observers can
 * react to each on its own. The two calls share no state and need no order.
 */
package com.obvaza.app.ui.mativerificationstatus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.VerificationStatus
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.verifications.VerificationStatusUserCase

@HiltViewModel
class VerificationStatusViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val verificationStatusUserCase: VerificationStatusUserCase,
    private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
    val mixpanel: MixpanelAPI
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    val statusResult = MutableLiveData<ViewModelResult<VerificationStatus>>()
    val updateProcessResult = MutableLiveData<ViewModelResult<Unit>>()

    /**
     * statusResult gets Success only once execute returns; if it throws, the assignment is
     * skipped.
     */
    fun getStatus(): Job = launchResult(statusResult) {
        val status = verificationStatusUserCase.execute(Unit)
        statusResult.value = ViewModelResult.Success(status)
    }

    fun updateCurrentProcess(processId: String): Job = launchResult(updateProcessResult) {
        // The type is fixed to "credit", as in StartMatiViewModel; only the process id varies.
        val currentProcess = CurrentProcess(processId, "credit")
        updateCurrentProcessUserCase.execute(currentProcess)
        updateProcessResult.value = ViewModelResult.Success(Unit)
    }
}
