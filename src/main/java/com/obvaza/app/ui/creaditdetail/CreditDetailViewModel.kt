/*
 * Loads a credit's detail and three contract documents through injected use cases, and publishes
 * each result as ViewModelResult.Success in its own LiveData. Only the credit request goes through
 * the base class's launchResult; the other three loaders write their LiveData directly.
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

/**
 * Hilt supplies every constructor argument; the first four go only to the base ViewModel, and the
 * four use cases are kept for the loaders.
 */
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
     * Loading, Success or Error is posted here, but the type is Any, so observers must check
     * the type before using it.
     */
    val creditLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Within this class, this and the next two LiveData only ever receive Success wrapping their
     * use case's result for Unit input.
     */
    val promissoryNoteLiveData = MutableLiveData<Any>()
    val coverPaymentScheduleLiveData: MutableLiveData<Any> = MutableLiveData()
    val obvazaContractLiveData: MutableLiveData<Any> = MutableLiveData()
    private val resultLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Runs through launchResult, so a failed request posts Error instead of propagating.
     */
    suspend fun getCredit(id: Int) {
        // creditLiveData is handed to launchResult as the target for its states; on success the
        // block overwrites it with Success holding the detail for id.
        launchResult(creditLiveData) { creditLiveData.value = ViewModelResult.Success(getCreditDetail.execute(id)) }
    }

    suspend fun getPromissoryNote() {
        // LiveData.value must be set on the main thread, so callers need a main-thread coroutine;
        // an exception from execute reaches the caller and leaves the previous value unchanged.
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
