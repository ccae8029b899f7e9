/*
 * Backs a credit acceptance screen. Construction posts the stored credit amount and starts three
 * loads: personal data, the survey review and the email edit check. Each public method then runs
 * one use case inside launchResult or launchResults and posts a Success into its own LiveData once
 * that call returns. The only state shared between steps is termsId, read in init and used later
 * by acceptTerms; if a use case throws, the Success line after it is never reached.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.UpdateEmailRequest
import obvaza.domain.api.response.ApiError
import obvaza.domain.api.response.ConfirmEmail
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.SurveyReview
import obvaza.domain.api.response.Terms
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.credit.SurveyReviewUserCase
import obvaza.domain.usecases.credit.TermsCreditUserCase
import obvaza.domain.usecases.personaldata.GetPersonalDataUseCase
import obvaza.domain.usecases.personaldata.SendEmailValidationUserCase
import obvaza.domain.usecases.personaldata.StatusValidationEmailUserCase
import obvaza.domain.usecases.personaldata.UpdateEmailUserCase
import obvaza.domain.usecases.personaldata.ValidateEmailEditUserCase
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.smscode.ValidateTermsAndConditionUseCase

@HiltViewModel
class CreditCreateViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val preferences: Preferences,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val validateTermsAndConditionUseCase: ValidateTermsAndConditionUseCase,
    private val getSignInVerificationCodeUseCase: GetSignInVerificationCodeUseCase,
    private val surveyReviewUserCase: SurveyReviewUserCase,
    private val termsCreditUserCase: TermsCreditUserCase,
    private val statusValidationEmailUserCase: StatusValidationEmailUserCase,
    private val sendEmailValidationUserCase: SendEmailValidationUserCase,
    private val updateEmailUserCase: UpdateEmailUserCase,
    private val validateEmailEditUserCase: ValidateEmailEditUserCase,
    private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
    val mixpanel: MixpanelAPI
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Both are copied once from the stored phone number (username) and user during init and are not
     * refreshed afterwards, so later preference changes are not seen here.
     */
    var currentStep: String
    /**
     * Nullable because preferences.user.id may be null; acceptTerms unwraps it with !!, so a null
     * here throws NullPointerException inside that launched block.
     */
    private var termsId: Int?

    val userStatus = MutableLiveData<Int>()
    val personalData = MutableLiveData<ViewModelResult<Person>>()
    val acceptTermsResult = MutableLiveData<ViewModelResult<Unit>>()
    val surveyReview = MutableLiveData<ViewModelResult<SurveyReview>>()
    val verificationCodeResult = MutableLiveData<ViewModelResult<Boolean>>()
    val emailValidationStatus = MutableLiveData<ViewModelResult<ConfirmEmail>>()
    val sentEmailValidationResult = MutableLiveData<ViewModelResult<Unit>>()
    val updateEmailResult = MutableLiveData<ViewModelResult<Any>>()
    val validateEmailEditResult = MutableLiveData<ViewModelResult<Boolean>>()
    /**
     * This field and editFormEvent wrap their results in Event; every other result LiveData holds
     * the ViewModelResult directly.
     */
    val privacyPolicyEvent = MutableLiveData<Event<ViewModelResult<Uri>>>()
    val editFormEvent = MutableLiveData<Event<ViewModelResult<Unit>>>()
    val updateCurrentProcessEvent = MutableLiveData<ViewModelResult<Unit>>()

    init {
        // The amount chosen on the credit request slider is posted as-is.
        userStatus.value = preferences.amountCredit
        // These three loads are independent and each writes only its own LiveData, so no load
        // waits on another.
        launchResult(personalData) {
            personalData.value = ViewModelResult.Success(getPersonalDataUseCase.execute(Unit))
        }
        // A null username becomes an empty string, so this non-null property always gets a value
        // during init.
        currentStep = preferences.username.orEmpty()
        termsId = preferences.user.id
        launchResult(surveyReview) {
            surveyReview.value = ViewModelResult.Success(surveyReviewUserCase.execute(Unit))
        }
        launchResult(validateEmailEditResult) {
            validateEmailEditResult.value =
                ViewModelResult.Success(validateEmailEditUserCase.execute(Unit))
        }
    }

    /**
     * Sends the same CurrentProcess as updateCurrentProcess with process "credit", but it runs
     * through launchResults and delivers the Success inside an Event on editFormEvent.
     */
    fun editForm(step: String) {
        launchResults(editFormEvent) {
            updateCurrentProcessUserCase.execute(CurrentProcess(step = step, process = "credit"))
            editFormEvent.value = Event(ViewModelResult.Success(Unit))
        }
    }

    /**
     * No use case is called here; the Uri is parsed from a fixed string and posted as a Success.
     */
    fun privacyPolicy() {
        launchResults(privacyPolicyEvent) {
            privacyPolicyEvent.value = Event(
                ViewModelResult.Success(Uri.parse("https://www.app.example/aviso_privacidad.html"))
            )
        }
    }

    /**
     * Terms are sent only after the validation call returns without throwing. For example,
     * isChecked = true with termsId = 42 sends Terms(userId = 42, isAgree = true).
     */
    fun acceptTerms(isChecked: Boolean) {
        launchResult(acceptTermsResult) {
            validateTermsAndConditionUseCase.execute(isChecked)
            val terms = Terms(userId = termsId!!, isAgree = isChecked)
            termsCreditUserCase.execute(terms)
            acceptTermsResult.value = ViewModelResult.Success(Unit)
        }
    }

    /**
     * The Boolean returned by the use case is posted unchanged.
     */
    fun getVerificationCode(code: String) {
        launchResult(verificationCodeResult) {
            val result = getSignInVerificationCodeUseCase.execute(code)
            verificationCodeResult.value = ViewModelResult.Success(result)
        }
    }

    /**
     * The use case's return value is ignored; callers only learn that the send finished.
     */
    fun sentEmailValidation() {
        launchResult(sentEmailValidationResult) {
            sendEmailValidationUserCase.execute(Unit)
            sentEmailValidationResult.value = ViewModelResult.Success(Unit)
        }
    }

    /**
     * Runs the same terms validation as acceptTerms before it queries the email status. The
     * ConfirmEmail result is posted only if that check passes.
     */
    fun statusValidationEmail(isChecked: Boolean) {
        launchResult(emailValidationStatus) {
            validateTermsAndConditionUseCase.execute(isChecked)
            val result = statusValidationEmailUserCase.execute(Unit)
            emailValidationStatus.value = ViewModelResult.Success(result)
        }
    }

    /**
     * The parameter shadows the currentStep property, which this method neither reads nor changes.
     */
    fun updateCurrentProcess(currentStep: String) {
        launchResult(updateCurrentProcessEvent) {
            updateCurrentProcessUserCase.execute(
                CurrentProcess(
                    step = currentStep,
                    process = "credit"
                )
            )
            updateCurrentProcessEvent.value = ViewModelResult.Success(Unit)
        }
    }

    /**
     * The use case result is posted untyped as Any, so observers have to cast it themselves.
     */
    fun updateEmail(email: String) {
        launchResult(updateEmailResult) {
            updateEmailResult.value = ViewModelResult.Success(
                updateEmailUserCase.execute(UpdateEmailRequest(email = email))
            )
        }
    }

    /**
     * The alert a 409 body carries: its user message as title and its message as description.
     */
    fun parseAlert(error: ApiError): Result<AlertModal> = runCatching {
        // runCatching turns any exception thrown while the modal is built into a failed Result
        // instead of letting it reach the caller.
        AlertModal(title = error.userMessage, description = error.message)
    }

    /**
     * As a data class, two alerts are equal when both their title and their description match.
     */
    data class AlertModal(val title: String, val description: String)
}
