/*
 * Backs the add-card screen by running one use case per operation inside launchResult from the
 * base ViewModel and posting its result to a dedicated LiveData. The screen observes these
 * LiveData objects. Saved bank account info is requested as soon as the view model is created.
 * Submitting an account, validating a bank name and recording the current process run only when
 * the screen calls them. Each block itself only ever sets Success; it also hands its LiveData to
 * launchResult.
 */
package com.obvaza.app.ui.addcard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.api.request.BankAccountRequest
import obvaza.domain.api.request.BankAccountRequestClabe
import obvaza.domain.api.request.BankValidation
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.BankAccountInfo
import obvaza.domain.api.response.BankName
import obvaza.domain.api.response.PostAccountRs
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.bankaccount.GetBankAccountUseCase
import obvaza.domain.usecases.bankaccount.GetBankNameUseCase
import obvaza.domain.usecases.bankaccount.PostBankAccountUseCase
import obvaza.domain.usecases.postbankaccount.PostBankAccountClabeUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase

@HiltViewModel
class AddCardViewModel @Inject constructor(
  application: Application,
  logger: Logger,
  coroutineDispatchers: CoroutineDispatchers,
  errorParser: ErrorParser,
  private val postBankAccountUseCase: PostBankAccountUseCase,
  private val postBankAccountClabeUseCase: PostBankAccountClabeUseCase,
  private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
  private val getBankUseCase: GetBankAccountUseCase,
  private val bankNameUseCase: GetBankNameUseCase,
  val mixpanelApi: MixpanelAPI,
) : ViewModel(coroutineDispatchers, logger, errorParser, application)

{
  /**
   * Each request has its own LiveData, so an observer of one request never receives another's
   * result.
   */
  val sendAccountLiveData = MutableLiveData<ViewModelResult<PostAccountRs>>()
  val updateProcessLiveData = MutableLiveData<ViewModelResult<Unit>>()
  val bankInfoLiveData = MutableLiveData<ViewModelResult<BankAccountInfo>>()
  val bankNameLiveData = MutableLiveData<ViewModelResult<BankName>>()

init {
  // This runs at construction, before any observer attaches; LiveData keeps the last value, so an
  // observer that attaches later still receives it.
  launchResult(bankInfoLiveData) {
    val response = getBankUseCase.execute(Unit)
    bankInfoLiveData.value = ViewModelResult.Success(response)
  }
}

  fun sendAccountInfo(bank: String, type: String, accountNumber: String) {
    launchResult(sendAccountLiveData) {
      // CLABE accounts go through their own endpoint
      val rs =
          if (type == "clabe") {
            // The match is exact: "clabe" takes this branch, while any other string, including
            // "CLABE", goes to the card endpoint.
            postBankAccountClabeUseCase.execute(BankAccountRequestClabe(bank, type, accountNumber))
          } else {
            postBankAccountUseCase.execute(BankAccountRequest(bank, type, accountNumber))
          }
      sendAccountLiveData.value = ViewModelResult.Success(rs)
    }
  }

  fun getBankName(
    bankName: String,
    bankNumber: String,
  ) {
    launchResult(bankNameLiveData) {
      // The name and number travel together in one BankValidation request.
      val request = BankValidation(bankName, bankNumber)
      val rs = bankNameUseCase.execute(request)
      bankNameLiveData.value = ViewModelResult.Success(rs)
    }
  }

  fun updateCurrentProcess(
    routeNavigation:String
  ) {
    launchResult(updateProcessLiveData) {
      // The process is always tagged "credit"; only the route changes between calls.
      val request = CurrentProcess(routeNavigation, "credit")
      updateCurrentProcessUserCase.execute(request)
      // The use case result is ignored, and Success(Unit) only signals completion.
      updateProcessLiveData.value = ViewModelResult.Success(Unit)
    }
  }
}
