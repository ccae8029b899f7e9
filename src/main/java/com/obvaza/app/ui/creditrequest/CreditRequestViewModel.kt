/*
 * Holds the credit request screen's state as LiveData. On creation it loads the credit limits and
 * fills the slider bounds and amount texts. It then exposes suspend calls that send a referral
 * code, fetch a pre-total and update the affiliate code. Each call writes a Success into its own
 * result LiveData, and callers such as the init block and ActionClickListener pass that LiveData
 * to launchResult.
 */
package com.obvaza.app.ui.creditrequest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.formatCount
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.api.request.ReferralCodeRequest
import obvaza.domain.api.response.PreTotalResponse
import obvaza.domain.api.response.ReferalCodeRs
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.referred.ReferredUseCase
import obvaza.domain.usecases.affiliatecode.AffiliateCodeUserCase
import obvaza.domain.usecases.credit.PreTotalUseCase
import obvaza.domain.usecases.creditrequest.GetCreditLimitsUseCase

/**
 * ViewModel for the Credit Request screen.
 */

@HiltViewModel
class CreditRequestViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val creditLimitsUseCase: GetCreditLimitsUseCase,
    val preferences: Preferences,
    private val referredUseCase: ReferredUseCase,
    private val affiliateCodeUseCase: AffiliateCodeUserCase,
    private val preTotalUseCase: PreTotalUseCase, val mixPanel: MixpanelAPI

) : ViewModel(coroutineDispatchers, logger, errorParser, application) {


    val creditLimitsResult = MutableLiveData<ViewModelResult<Unit>>()

    /**
     * The defaults of 500 and 7000 hold only until the limits load, when they are replaced by the
     * loaded minimum and maximum as floats.
     */
    val minLimit = MutableLiveData(500f)

    val maxLimit = MutableLiveData(7000f)

    val amountText = MutableLiveData("0")

    val maxAmountText = MutableLiveData("7000")
    val amountInput = MutableLiveData<String>()

    val amountLabel = MutableLiveData<String>()

    val sendCodeResult = MutableLiveData<ViewModelResult<ReferalCodeRs>>()
    /**
     * Unlike the other results, this one is wrapped in Event.
     */
    val preTotalResult = MutableLiveData<Event<ViewModelResult<PreTotalResponse>>>()


    val updateReferralCodeResult = MutableLiveData<ViewModelResult<Unit>>()

    /**
     * Runs once per ViewModel instance: amountText, amountInput and amountLabel all start at the
     * minimum formatted with formatCount, and maxAmountText starts at the formatted maximum.
     */
    init {
        launchResult(creditLimitsResult) {
            val limits = creditLimitsUseCase.execute(Unit)
            minLimit.value = limits.minAmount.toFloat()
            maxLimit.value = limits.maxAmount.toFloat()
            amountText.value = limits.minAmount.formatCount()
            maxAmountText.value = limits.maxAmount.formatCount()
            amountInput.value = limits.minAmount.formatCount()
            amountLabel.value = limits.minAmount.formatCount()
            // Set only after every field is written, so observers of the Success see the loaded
            // limits.
            creditLimitsResult.value = ViewModelResult.Success(Unit)
        }
    }

    suspend fun getPreTotal(amount: Int) {
        val result = preTotalUseCase.execute(amount)
        // A Success is posted only if execute returns; when it throws, preTotalResult is left
        // unchanged here.
        preTotalResult.value = Event(ViewModelResult.Success(result))
    }

    suspend fun sendCode(referredCode: String) {
        val sendCode = referredUseCase.execute(referredCode)
        sendCodeResult.value = ViewModelResult.Success(sendCode)
    }

    /**
     * Wraps the code in a ReferralCodeRequest; the use case's return value is dropped, so Success
     * carries Unit.
     */
    suspend fun updateReferralCode(code: String) {
        val request = ReferralCodeRequest(code)
        affiliateCodeUseCase.execute(request)
        updateReferralCodeResult.value = ViewModelResult.Success(Unit)
    }
}
