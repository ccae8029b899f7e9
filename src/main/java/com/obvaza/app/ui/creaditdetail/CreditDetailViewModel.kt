/*
 * Loads a credit's detail and three related documents for the credit detail screen, each through
 * its own injected use case, and publishes each result, wrapped in ViewModelResult.Success, on its
 * own LiveData. Every loader is a suspend function that assigns LiveData.value directly, so it
 * must run on the main thread, where setValue is allowed. Failures are not caught here: an
 * exception from a use case reaches the caller and leaves that LiveData unchanged. The other
 * constructor arguments go only to the base ViewModel.
 */
package com.obvaza.app.ui.creaditdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.contract.CoverPaymentScheduleUserCase
import obvaza.domain.usecases.contract.ObvazaContractUserCase
import obvaza.domain.usecases.contract.PromissoryNoteUserCase
import obvaza.domain.usecases.creditdetail.GetCreditDetail

@HiltViewModel
class CreditDetailViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val getCreditDetail: GetCreditDetail,
    private val promissoryNoteUserCase: PromissoryNoteUserCase,
    private val coverPaymentScheduleUserCase: CoverPaymentScheduleUserCase,
    private val obvazaContractUserCase: ObvazaContractUserCase
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Typed as Any, so observers must check the type of each value that arrives before using it.
     */
    val creditLiveData: MutableLiveData<Any> = MutableLiveData()
    val promissoryNoteLiveData = MutableLiveData<Any>()
    val coverPaymentScheduleLiveData: MutableLiveData<Any> = MutableLiveData()
    val obvazaContractLiveData: MutableLiveData<Any> = MutableLiveData()
    private val resultLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * The id goes to the use case without any checks, and the result is posted only after the call
     * returns.
     */
    suspend fun getCredit(id: Int) {
        creditLiveData.value = ViewModelResult.Success(getCreditDetail.execute(id))
    }

    /**
     * Runs with Unit, so the credit id plays no part here; the use case alone decides which note
     * comes back.
     */
    suspend fun getPromissoryNote() {
        promissoryNoteLiveData.value = ViewModelResult.Success(promissoryNoteUserCase.execute(Unit))
    }

    suspend fun getCoverPaymentSchedule() {
        coverPaymentScheduleLiveData.value = ViewModelResult.Success(
            coverPaymentScheduleUserCase.execute(Unit)
        )
    }

    suspend fun getObvazaContract() {
        obvazaContractLiveData.value = ViewModelResult.Success(
            obvazaContractUserCase.execute(Unit)
        )
    }
}
