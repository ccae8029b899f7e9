/*
 * Runs phone verification and phone-update requests through launchResults. Each result is
 * published as a one-shot Event in its own LiveData. The screen calls getVerificationCode and
 * updatePhone and observes verificationCodeResult and updatePhoneResult.
 */
package com.obvaza.app.ui.updatephone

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
import retrofit2.Response
import obvaza.domain.api.request.UpdatePhoneData
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.profile.UpdatePhoneUseCase
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase

@HiltViewModel
class UpdatePhoneViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    val mixPanel: MixpanelAPI,
    val preferences: Preferences,
    val validationUseCase: GetSignInVerificationCodeUseCase,
    val updatePhoneUseCase: UpdatePhoneUseCase
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Only success values are set here; any other outcome is left to launchResults.
     */
    val verificationCodeResult: MutableLiveData<Event<ViewModelResult<Boolean>>> = MutableLiveData()
    /**
     * Holds the raw Retrofit Response, so HTTP status and body must be read by the observer.
     */
    val updatePhoneResult: MutableLiveData<Event<ViewModelResult<Response<Unit>>>> = MutableLiveData()

    /**
     * The returned Job lets callers cancel or await the request.
     */
    fun getVerificationCode(phoneNumber: String): Job = launchResults(verificationCodeResult) {
        val result = validationUseCase.execute(phoneNumber)
        verificationCodeResult.value = Event(ViewModelResult.Success(result))
    }

    fun updatePhone(phone: String, code: String) = launchResults(updatePhoneResult) {
        // UpdatePhoneData takes the phone first and the code second.
        val data = UpdatePhoneData(phone, code)
        val result = updatePhoneUseCase.execute(data)
        // The Response is wrapped as Success without checking isSuccessful, so a non-2xx reply
        // still arrives as Success.
        updatePhoneResult.value = Event(ViewModelResult.Success(result))
    }
}
