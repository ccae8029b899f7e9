/*
 * Backs a code verification screen. Each public call starts a coroutine through the base class's
 * launchResult or launchResults, runs one use case, and posts the outcome to a matching LiveData
 * for the UI to observe. Some results are posted bare and others are wrapped in Event. Many later
 * methods only delegate: the SMS, call and WhatsApp helpers reuse requestVerificationCode or
 * sendWhatsApp, and email recovery reuses senEmailCode. currentPhoneNumber is shared state, so
 * callers must set it before calling callForVerification, whatsappVerification or getRecoveryCode,
 * or those calls send an empty number.
 */
package com.obvaza.app.ui.createcredit.smspincode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import obvaza.domain.api.response.Person
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.credit.CreateCreditUseCase
import obvaza.domain.usecases.home.DeleteCurrentProcessUserCase
import obvaza.domain.usecases.personaldata.GetPersonalDataUseCase
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase
import obvaza.domain.usecases.smscode.EmailCodeUseCase
import obvaza.domain.usecases.smscode.SendSmsCodeUseCase
import obvaza.domain.usecases.smscode.SendWhatsAppCodeUseCase
import obvaza.domain.usecases.smscode.SmsData
import retrofit2.Response

/**
 * Hilt supplies the dependencies. The first five go straight to the base ViewModel; the rest are
 * use cases plus the Mixpanel client that the two tracking methods use.
 */
@HiltViewModel
class SmsPinCodeViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    preferences: Preferences,
    private val createCreditUseCase: CreateCreditUseCase,
    private val sendSmsCodeUseCase: SendSmsCodeUseCase,
    private val getSignInVerificationCodeUseCase: GetSignInVerificationCodeUseCase,
    private val deleteCurrentProcessUserCase: DeleteCurrentProcessUserCase,
    private val emailCodeUseCase: EmailCodeUseCase,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val sendWhatsAppCodeUseCase: SendWhatsAppCodeUseCase,
    private val mixPanel: MixpanelAPI
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    // Falls back to two minutes when no value is stored
    val codeTimeoutMillis = if (preferences.step == 0) 120000L else preferences.step.toLong()

    /**
     * Starts empty, and only the no-argument helpers and getRecoveryCode read it, so a caller must
     * assign it before using them.
     */
    var currentPhoneNumber: String = ""

    val smsCodeResult = MutableLiveData<ViewModelResult<Unit>>()
    val resendResult = MutableLiveData<ViewModelResult<Any?>>()
    /**
     * Typed Any? so that createCredit can post the raw Response on success.
     */
    val createCreditResult = MutableLiveData<ViewModelResult<Any?>>()
    val deleteProcessResult = MutableLiveData<ViewModelResult<Unit>>()
    val verificationCodeResult = MutableLiveData<ViewModelResult<Boolean>>()
    /**
     * This result and the next two are wrapped in Event and started with launchResults, while the
     * bare results above use launchResult.
     */
    val emailCodeResult = MutableLiveData<Event<ViewModelResult<Response<Unit>>>>()
    val personDetailsResult = MutableLiveData<Event<ViewModelResult<Person>>>()
    val whatsAppCodeResult = MutableLiveData<Event<ViewModelResult<Response<Unit>>>>()

    fun fetchPersonDetails() {
        // The personal data is fetched and posted inside the coroutine, to the same LiveData
        // passed to launchResults.
        launchResults(personDetailsResult) {
            personDetailsResult.postValue(Event(ViewModelResult.Success(getPersonalDataUseCase.execute(Unit))))
        }
    }

    fun requestVerificationCode(phoneNumber: String): Job = launchResult(verificationCodeResult) {
        // The Boolean is posted as is, so false still arrives as Success and the observer must
        // check the value.
        val verified: Boolean = getSignInVerificationCodeUseCase.execute(phoneNumber)
        verificationCodeResult.postValue(ViewModelResult.Success(verified))
    }

    fun senEmailCode(phoneNumber: String, email: String): Job = launchResults(emailCodeResult) {
        // The list holds the phone number first, then the email. The returned Response is posted
        // whole, so a non-2xx status still arrives as Success.
        emailCodeResult.postValue(Event(ViewModelResult.Success(emailCodeUseCase.execute(arrayListOf(phoneNumber, email)))))
    }

    fun sendSmsCode(phoneNumber: String, code: String) {
        launchResult(smsCodeResult) {
            // SmsData takes the number, then the entered code. Success is posted only after
            // execute returns.
            sendSmsCodeUseCase.execute(
                SmsData(
                    phoneNumber,
                    code
                )
            )
            smsCodeResult.postValue(ViewModelResult.Success(Unit))
        }
    }

    fun sendWhatsApp(phoneNumber: String): Job = launchResults(whatsAppCodeResult) {
        // The payload is the WhatsApp use case's response.
        whatsAppCodeResult.postValue(Event(ViewModelResult.Success(sendWhatsAppCodeUseCase.execute(phoneNumber))))
    }

    fun trackEvent(eventName: String) {
        mixPanel.track(eventName)
    }

    fun createCredit(idProcess: Int) = launchResult(
       createCreditResult
    ) {
        // For example, a 404 reply posts Error with the HTTP reason phrase and a null second
        // argument.
        val response = createCreditUseCase.execute(idProcess)
        // A refused creation comes back as a response, not a throw: it is a failure all the same.
        createCreditResult.postValue(if (response.isSuccessful) ViewModelResult.Success(response) else ViewModelResult.Error(response.message(), null))
    }

    fun deleteCurrentProcess(processType: String) = launchResult(
        deleteProcessResult
    ) {
        // Success is posted only if the delete returns without throwing; its return value is
        // ignored.
        deleteCurrentProcessUserCase.execute(processType)
        deleteProcessResult.postValue(ViewModelResult.Success(Unit))
    }

    /**
     * The pending credit is the credit process in progress: DELETE person/in-process/credit. The id
     * is not part of that request.
     */
    fun deletePendingCredit(creditId: Int?) = deleteCurrentProcess("credit")

    /**
     * A new code by SMS goes through the same POST user/validate as requestVerificationCode.
     */
    fun sendSmsVerificationCode(phoneNumber: String): Job = requestVerificationCode(phoneNumber)

    /**
     * No call endpoint exists: asking for verification again sends a new code to the current number.
     */
    fun callForVerification(): Job = requestVerificationCode(currentPhoneNumber)

    /**
     * Uses currentPhoneNumber, so an unset number sends an empty string.
     */
    fun whatsappVerification(): Job = sendWhatsApp(currentPhoneNumber)

    /**
     * Same as sendWhatsApp with an explicit number; both post to whatsAppCodeResult.
     */
    fun sendWhatsAppCode(phoneNumber: String): Job = sendWhatsApp(phoneNumber)

    /**
     * After WhatsApp fails, the code goes to the person's email instead.
     */
    fun getRecoveryCode(email: String): Job = senEmailCode(currentPhoneNumber, email)

    /**
     * Starts timing the screen's Mixpanel event; trackEvent sends it.
     */
    fun setEventName(eventName: String) {
        mixPanel.timeEvent(eventName)
    }
}
