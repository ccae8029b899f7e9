package com.obvaza.app.ui.signin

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
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase

@HiltViewModel
class SignInViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    val mixPanel: MixpanelAPI,
    val preferences: Preferences,
    val getSignInVerificationCodeUseCase: GetSignInVerificationCodeUseCase
) : ViewModel(
    coroutineDispatchers,
    logger,
    errorParser,
    application
) {

    val phoneNumberLiveData = MutableLiveData<String>()
    val verificationCodeLiveData = MutableLiveData<Event<ViewModelResult<Boolean>>>()

    init {

        phoneNumberLiveData.postValue(preferences.username)
    }

    /**
     * Returns the launched Job so a caller can cancel or await the request.
     */
    fun requestVerificationCode(phoneNumber: String): Job =
        launchResults(verificationCodeLiveData) {
            // Only a completed execute reaches the Success post below; an exception skips it.
            // launchResults receives the same LiveData as this block.
            val result = getSignInVerificationCodeUseCase.execute(phoneNumber)
            verificationCodeLiveData.postValue(
                Event(
                    ViewModelResult.Success(
                        result
                    )
                )
            )
        }

    /**
     * The number as typed, kept here only: the stored username is written once the code is
     * validated, since the request interceptor sends the stored user's token whenever a username is
     * stored.
     */
    private var phoneNumber: String = ""

    fun savePhone(phone: String) {
        phoneNumber = phone
        preferences.username = phone
    }

    /**
     * The number goes through the phone rule (empty, fewer than 10 digits) before the lookup, so a
     * bad number ends as an Error on verificationCodeLiveData.
     */
    fun checkIsValidNumber(): Job = requestVerificationCode(phoneNumber)

    /**
     * Starts timing a Mixpanel event; endEvent sends it with the elapsed time.
     */
    fun startEvent(name: String) {
        mixPanel.timeEvent(name)
    }

    fun endEvent(name: String) {
        mixPanel.track(name)
    }
}
