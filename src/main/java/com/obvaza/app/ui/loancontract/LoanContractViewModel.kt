/*
 * Drives a loan-contract screen in which each public method runs one use case inside the base
 * class's launchResult and writes its outcome to its own MutableLiveData, so the screen observes
 * one stream per action. The three document fetches pass the Retrofit response through as it
 * arrives, while accept and rejectLoan turn an unsuccessful HTTP status into an Error themselves.
 * The user fetch starts at construction, and the other calls run only when the screen invokes
 * them. The injected Preferences supplies the username published to userResult.
 */
package com.obvaza.app.ui.loancontract

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import obvaza.domain.api.request.ContractRequest
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.Credit
import obvaza.domain.api.response.User
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.contract.CoverPaymentScheduleUserCase
import obvaza.domain.usecases.contract.ObvazaContractUserCase
import obvaza.domain.usecases.contract.PromissoryNoteUserCase
import obvaza.domain.usecases.credit.AcceptLoanContractUseCase
import obvaza.domain.usecases.credit.RejectCreditUseCase
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.startmati.GetUserUseCase
import retrofit2.Response

@HiltViewModel
class LoanContractViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val acceptContractUseCase: AcceptLoanContractUseCase,
    private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
    private val getSignInVerificationCodeUseCase: GetSignInVerificationCodeUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val promissoryNoteUserCase: PromissoryNoteUserCase,
    private val rejectCreditUseCase: RejectCreditUseCase,
    private val coverPaymentScheduleUserCase: CoverPaymentScheduleUserCase,
    private val obvazaContractUserCase: ObvazaContractUserCase,
    val mixpanel: MixpanelAPI,
    val preferences: Preferences
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Each field below is set by the method that hands it to launchResult, so an observer of one
     * field sees the outcome of one kind of action.
     */
    val acceptResult = MutableLiveData<ViewModelResult<Unit>>()
    val updateProcessResult = MutableLiveData<ViewModelResult<Unit>>()
    val userResult = MutableLiveData<ViewModelResult<String?>>()
    /**
     * The three document fields hold the whole Response, with status and headers. Success is
     * posted without checking isSuccessful, so an observer must check the Response itself before
     * reading its body.
     */
    val promissoryNoteResult = MutableLiveData<ViewModelResult<Response<ResponseBody>>>()
    val coverPaymentScheduleResult = MutableLiveData<ViewModelResult<Response<ResponseBody>>>()
    val rejectResult = MutableLiveData<ViewModelResult<Unit>>()
    val obvazaContractResult = MutableLiveData<ViewModelResult<Response<ResponseBody>>>()
    val verificationCodeResult = MutableLiveData<ViewModelResult<Boolean>>()

    /**
     * This runs at construction, so the user fetch starts before any observer subscribes.
     * userResult carries the user's phone number (the stored username) rather than the whole User,
     * which holds no phone number.
     */
    init {
        launchResult(userResult) {
            // If this call throws, the next line never runs, so the stored username is posted only
            // after the user fetch completes.
            val user: User = getUserUseCase.execute(Unit)
            userResult.value = ViewModelResult.Success(preferences.username)
        }
    }

    fun getCoverPaymentSchedule() {
        launchResult(coverPaymentScheduleResult) {
            // also hands back the same response after posting it, so the block's value is the
            // unchanged Response.
            coverPaymentScheduleUserCase.execute(Unit).also {
                coverPaymentScheduleResult.value = ViewModelResult.Success(it)
            }
        }
    }

    fun getObvazaContract() {
        launchResult(obvazaContractResult) {
            obvazaContractUserCase.execute(Unit).also {
                obvazaContractResult.value = ViewModelResult.Success(it)
            }
        }
    }

    fun getPromissoryNote() {
        launchResult(promissoryNoteResult) {
            promissoryNoteUserCase.execute(Unit).also {
                promissoryNoteResult.value = ViewModelResult.Success(it)
            }
        }
    }

    fun accept(credit: Credit?)  {
        launchResult(acceptResult) {
            // A null credit throws here before any request is sent. As in rejectLoan, a failed
            // response posts an Error carrying the HTTP status message to acceptResult.
            val result = acceptContractUseCase.execute(ContractRequest(credit!!.id))
            if (result.isSuccessful) {
                acceptResult.value = ViewModelResult.Success(Unit)
            } else {
                acceptResult.value = ViewModelResult.Error(result.message(), null)
            }
        }
    }

    fun getVerificationCode(phoneNumber: String) {
        launchResult(verificationCodeResult) {
            // The use case's Boolean is wrapped as Success whatever its value, so a false result
            // arrives as Success(false) and the observer must branch on it.
            val result = getSignInVerificationCodeUseCase.execute(phoneNumber)
            verificationCodeResult.value = ViewModelResult.Success(result)
        }
    }


    fun rejectLoan() {
        launchResult(rejectResult) {
            // Response<*> is enough here because only the status and its message are read, never
            // the body.
            val rejected: Response<*> = rejectCreditUseCase.execute(Unit)
            if (rejected.isSuccessful) {
                rejectResult.value = ViewModelResult.Success(Unit)
            } else {
                rejectResult.value = ViewModelResult.Error(rejected.message(), null)
            }
        }
    }

    fun updateCurrentProcess(processId: String) {
        launchResult(updateProcessResult) {
            // The process type is fixed to "credit", and only processId varies. For example,
            // updateCurrentProcess("42") sends CurrentProcess("42", "credit").
            updateCurrentProcessUserCase.execute(CurrentProcess(processId, "credit"))
            // Success is posted once the call returns without throwing. Its return value is never
            // inspected.
            updateProcessResult.value = ViewModelResult.Success(Unit)
        }
    }
}
