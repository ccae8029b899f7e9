/*
 * Runs the SMS-code step of phone verification. sendSms asks the repository to text a code, and
 * verify submits a four-digit code; each runs in viewModelScope and reports progress through
 * stateLiveData. Both use the prefetched data id from PrefetchDataHolder. All state changes go
 * through setState, which drops a state equal to the current one. uiState mirrors stateLiveData
 * through an observer that also receives this view model.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.phone.PhoneCodeDenied
import com.bravirex.sdk_components.analytics.events.phone.PhoneCodeObtained
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneCodeSearchObserver
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SmsCodeInputVM(
    private val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    /**
     * Starts at None so observers receive a value right away.
     */
    val stateLiveData = MutableLiveData<State>().apply { value = State.None }

    val attemptLimit = 5
    /**
     * Goes up once for every verify reply, whatever its outcome, and is reset to 0 after a
     * successful send.
     */
    var attemptCount = 0

    val uiState = MediatorLiveData<State>().apply {
        // Once the attempt limit is reached every state shows as TryAnotherPhoneNumber.
        addSource(stateLiveData, PhoneCodeSearchObserver(this, this@SmsCodeInputVM, 1))
    }

    sealed class State {
        object None : State()
        object SmsSent : State()
        object Loading : State()
        data class Error(@StringRes val errorId: Int) : State()
        object SmsVerified : State()
        object TryAnotherPhoneNumber : State()
        class AttemptsExhausted : State()
    }

    fun sendSms(selectedCountry: Country, phoneDigits: String) {
        viewModelScope.launch {
            setState(State.Loading)
            val res = phoneVerificationRepo.sendSms(
                country = selectedCountry,
                code = prefetchDataHolder.prefetchedDataId,
                phone = phoneDigits
            )
            // An INPUT_LOCKED error counts as a successful send, the same as no error.
            if (res.error == null || res.error.type == MediaVerificationError.INPUT_LOCKED) {
                setState(State.SmsSent)
                // Resetting to None directly lets a later resend post SmsSent again. Without it,
                // setState would drop that SmsSent because it equals the current value.
                stateLiveData.value = State.None
                attemptCount = 0
            } else
                setState(State.Error(R.string.metamap_label_something_went_wrong))
        }
    }

    fun verify(code: String, phoneDigits: String, selectedCountry: Country) {


        // Codes of any other length, such as "123" or "12345", are ignored without a state change
        // or event.
        if (code.length != 4) {
            return
        }
        dispatchEvent(PhoneVerificationEvent(PhoneCodeObtained()))
        // Set before the coroutine starts, so observers see Loading at once.
        setState(State.Loading)

        viewModelScope.launch(Dispatchers.Main) {
            val preId = prefetchDataHolder.prefetchedDataId
            val res = phoneVerificationRepo.verifyPhoneNumber(
                code = code,
                verificationId = preId,
                country = selectedCountry,
                phone = phoneDigits
            )
            // Counted before the outcome is chosen, so the first denied code reports
            // PhoneCodeDenied(1).
            attemptCount++

            setState(
                when (res.error?.type) {
                    MediaVerificationError.INPUT_LOCKED, null -> State.SmsVerified
                    MediaVerificationError.PHONE_INVALID_PHONE_NUMBER,
                    MediaVerificationError.PHONE_TOO_MANY_ATTEMPTS,
                    MediaVerificationError.PHONE_TOO_MANY_RESENDS,
                    MediaVerificationError.PHONE_NOT_ENOUGH_PARAMS->{
                        dispatchEvent(PhoneVerificationEvent(PhoneCodeDenied(attemptCount)))
                        State.TryAnotherPhoneNumber
                    }
                    // A server error leads to the same state as the listed phone errors, but no
                    // denied event is sent.
                    MediaVerificationError.SERVER_ERROR -> {
                        State.TryAnotherPhoneNumber
                    }
                    else -> {
                        // Reached only with a non-null type, because a null type is handled by the
                        // first branch. The error's title is shown as the message.
                        State.Error(
                        res.error.type!!.title
                    )
                    }
                }
            )


        }
    }


    private fun setState(newState: State) {
        // Objects and data classes compare by value, so a repeated Error with the same errorId is
        // dropped. AttemptsExhausted is a plain class, so each new instance is never equal to the
        // current one.
        if (newState == stateLiveData.value) return
        this.stateLiveData.value = newState
    }
}
