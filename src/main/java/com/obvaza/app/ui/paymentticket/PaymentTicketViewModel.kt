/*
 * Loads the payment reference once when the view model is created and exposes the outcome as
 * LiveData. The use case is called with Unit inside launchResult, which also receives
 * resultLiveData, and the returned PaymentReference is posted wrapped in ViewModelResult.Success.
 * Observers read only the read-only result property; the mutable LiveData stays private.
 */
package com.obvaza.app.ui.paymentticket

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.api.response.PaymentReference
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.paymentreference.PaymentReferenceUseCase

@HiltViewModel
class PaymentTicketViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val paymentReferenceUseCase: PaymentReferenceUseCase
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    private val resultLiveData: MutableLiveData<ViewModelResult<PaymentReference>> =
        MutableLiveData()
    val result: LiveData<ViewModelResult<PaymentReference>> = resultLiveData

    init {
        // The load starts from init, so it runs exactly once per view model instance and is not
        // repeated on configuration changes that reuse it.
        launchResult(resultLiveData) {
            // postValue is used instead of setValue because it may be called from a background
            // thread.
            resultLiveData.postValue(
                ViewModelResult.Success(
                    paymentReferenceUseCase(Unit)
                )
            )
        }
    }
}
