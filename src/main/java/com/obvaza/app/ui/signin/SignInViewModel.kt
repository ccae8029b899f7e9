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
}
