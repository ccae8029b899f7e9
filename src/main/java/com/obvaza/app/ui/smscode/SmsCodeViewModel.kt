/*
 * Runs the SMS code screen's network calls and exposes each outcome as LiveData for the fragment
 * to observe. Each public action hands its own result stream to the base class's launchResult or
 * launchResults, calls one use case inside that block, and posts Success only after the call
 * returns. The e-mail and WhatsApp streams wrap their results in Event and carry the returned
 * Response. shouldValidateTerms must be set before sendSmsCode runs, because it decides whether
 * terms acceptance is sent first.
 */
package com.obvaza.app.ui.smscode

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Response
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.personaldata.GetPersonalDataUseCase
import obvaza.domain.usecases.smscode.EmailCodeUseCase
import obvaza.domain.usecases.smscode.SendSmsCodeUseCase
import obvaza.domain.usecases.smscode.SendWhatsAppCodeUseCase
import obvaza.domain.usecases.smscode.SmsData
import obvaza.domain.usecases.smscode.UpdateDeviceIdUseCase
import obvaza.domain.usecases.smscode.ValidateTermsAndConditionUseCase

@HiltViewModel
class SmsCodeViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    val preferences: Preferences,
    private val sendSmsCodeUseCase: SendSmsCodeUseCase,
    private val updateDeviceIdUseCase: UpdateDeviceIdUseCase,
    private val validateTermsAndConditionUseCase: ValidateTermsAndConditionUseCase,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val emailCodeUseCase: EmailCodeUseCase,
    private val sendWhatsAppCodeUseCase: SendWhatsAppCodeUseCase,
    val mixpanelApi: MixpanelAPI,
) : com.obvaza.app.viewmodel.ViewModel(coroutineDispatchers, logger, errorParser, application) {

    // Falls back to two minutes when no value is stored
    val resendTimeoutMillis: Long = when (preferences.step) {
        // Example: a step of 0 gives 120 * 1000 = 120000 ms, while a step of 60000 is used
        // unchanged as 60000 ms.
        0 -> 120 * 1000L
        else -> preferences.step.toLong()
    }

    val smsCodeResult = MutableLiveData<ViewModelResult<Unit>>()
    val validateTermsResult = MutableLiveData<ViewModelResult<Unit>>()
    val updateDeviceResult = MutableLiveData<ViewModelResult<Unit>>()
    val registrationTokenResult = MutableLiveData<ViewModelResult<Unit>>()
    val personalDataResult = MutableLiveData<ViewModelResult<Unit>>()
    /**
     * Unlike the Unit streams above, this stream hands the observer the use case's Response inside
     * an Event.
     */
    val emailCodeResult = MutableLiveData<Event<ViewModelResult<Response<Unit>>>>()
    val whatsAppCodeResult = MutableLiveData<Event<ViewModelResult<Response<Unit>>>>()


    var shouldValidateTerms: Boolean = false
    var currentPhoneNumber: String = ""

    fun getPersonalData() {
        launchResult(personalDataResult) {
            getPersonalDataUseCase(Unit)
            // The use case's return value is discarded, so observers learn only that the load
            // finished.
            personalDataResult.postValue(ViewModelResult.Success(Unit))
        }
    }

    fun senEmailCode(email: String, emailCode: String) {
        launchResults(emailCodeResult) {
            // The use case gets the address and the code as a two-element list, in that order.
            val resp = emailCodeUseCase(arrayListOf(email, emailCode))
            emailCodeResult.postValue(Event(ViewModelResult.Success(resp)))
        }
    }

    fun sendRegistrationToken(token: String) {
        launchResult(updateDeviceResult) {
            updateDeviceIdUseCase(token)
            updateDeviceResult.postValue(ViewModelResult.Success(Unit))
        }
    }

    fun sendSmsCode(accepted: Boolean, phoneNumber: String, smsCode: String) {
        launchResult(smsCodeResult) {
            // Terms acceptance goes out before the code is checked. If that call throws, the block
            // stops and the code is never sent.
            if (shouldValidateTerms)
                validateTermsAndConditionUseCase(accepted)

            sendSmsCodeUseCase(SmsData(phoneNumber, smsCode))

            // Success is posted only after both calls return without throwing.
            smsCodeResult.postValue(ViewModelResult.Success(Unit))
        }
    }

    fun sendWhatsApp(phoneNumber: String) {
        launchResults(whatsAppCodeResult) {
            // The phone number is passed through as given; observers read the response from the
            // Event.
            val resp = sendWhatsAppCodeUseCase(phoneNumber)
            whatsAppCodeResult.postValue(Event(ViewModelResult.Success(resp)))
        }
    }

    fun trackEvent(eventName: String) {
        // Only the event name is sent to Mixpanel, with no properties attached.
        mixpanelApi.track(eventName)
    }

    /**
     * The page the terms screen shows; each new value is loaded into its web view.
     */
    val pageUri = MutableLiveData<Uri>()
}
