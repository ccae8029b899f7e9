/*
 * Runs the phone-entry step as a state machine published through stateLiveData. Country updates
 * from the repo's codeState flow and user edits are rebuilt into formatted PhoneInput states via
 * PhoneNumberUtils. submitPhone moves through Loading to SmsSent or Error, and a successful send
 * starts a one-minute resend countdown that writes "mm:ss" text into counterLiveData. The host is
 * expected to call saveState before teardown and restoreSavedState on recreation, since both
 * LiveData values are kept in SavedStateHandle under fixed keys.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.phone.PhoneObtained
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The repo is public, while the prefetch holder and saved-state handle are used only inside this
 * class.
 */
internal class PhoneInputVM(
    val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val SAVED_STATE_KEY = "saved_state_key"
        private const val SAVED_COUNTER_KEY = "saved_counter_key"
    }

    /**
     * 60 * 1000 = 60,000 ms, the length of each resend countdown.
     */
    private val counterDurationMillis = 60 * 1000 // 1 minute
    /**
     * Holds the running ticker so that a new startTimer call can cancel the previous one before
     * replacing it.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Every state is Parcelable so that saveState can put it into the SavedStateHandle.
     */
    sealed class State : Parcelable {
        @Parcelize
        object None : State()

        /**
         * phoneDigits holds the formatted national part without the "+priority" prefix, and
         * isValid comes from the character check in buildPhoneInputState.
         */
        @Parcelize
        data class PhoneInput(
            val selectedCountry: Country,
            val phoneDigits: String,
            val selection: Int,
            val isValid: Boolean,
            val isSelectionInTheEnd: Boolean
        ) : State()

        @Parcelize
        object Loading : State()

        /**
         * errorMessage is a string resource id, not literal text.
         */
        @Parcelize
        data class Error(val selectedCountry: Country, val phoneDigits: String, val errorMessage: Int) : State()

        @Parcelize
        data class SkipError(val error: VerificationError) : State()

        @Parcelize
        object SkipSuccess : State()

        @Parcelize
        object AttemptsExhausted : State()

        @Parcelize
        data class SmsSent(val selectedCountry: Country, val phoneDigits: String) : State()
    }

    val stateLiveData = MutableLiveData<State>(State.None)

    /**
     * Holds the remaining "mm:ss" text while a countdown runs, and becomes "" once it reaches
     * zero.
     */
    val counterLiveData = MutableLiveData<String>()

    /**
     * UTC keeps Date(remainingMillis) from gaining a local offset, so 59,950 ms formats as
     * "00:59".
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Each non-null country emitted by the repo rebuilds the input state, and this collector lives
     * as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            phoneVerificationRepo.codeState.filterNotNull().collect {
                updateForCountry(it)
            }
        }
    }

    /**
     * Keeps the digits already typed in PhoneInput or SmsSent and starts from an empty string in
     * any other state. The cursor always resets to 0, and an SmsSent state turns back into
     * PhoneInput.
     */
    fun updateForCountry(givenCountry: Country) {
        when (stateLiveData.value) {
            is State.PhoneInput -> {
                setState(
                    buildPhoneInputState(
                        country = givenCountry,
                        digitsStr = (stateLiveData.value as State.PhoneInput).phoneDigits,
                        selection = 0
                    )
                )
            }
            is State.SmsSent -> {
                setState(
                    buildPhoneInputState(
                        country = givenCountry,
                        digitsStr = (stateLiveData.value as State.SmsSent).phoneDigits,
                        selection = 0
                    )
                )
            }
            else -> {
                setState(
                    buildPhoneInputState(
                        country = givenCountry,
                        digitsStr = "",
                        selection = 0
                    )
                )
            }
        }
    }

    /**
     * The end time is stored for resendSeconds before launching. Inside the launch the old ticker
     * is cancelled and a new one fires every 100 ms.
     */
    fun startTimer() {
        val endTimeMillis = System.currentTimeMillis() + counterDurationMillis
        resendEndTimeMillis = endTimeMillis

        viewModelScope.launch {
            tickerChannel?.cancel()
            val tickerChannel = ticker(100).also { tickerChannel = it }

            tickerChannel.consumeEach {
                val remainingTime = endTimeMillis - System.currentTimeMillis()
                if (remainingTime > 0) {
                    val result = timeFormat.format(Date(remainingTime))
                    counterLiveData.value = result
                } else {
                    // Cancelling the channel stored in the field ends the consumeEach loop, and
                    // the counter is then cleared to "".
                    this@PhoneInputVM.tickerChannel?.cancel()
                    counterLiveData.value = ""
                }
            }

        }
    }

    /**
     * Returns true only when a State was saved. The counter text is restored on its own, even when
     * no state was found.
     */
    fun restoreSavedState(): Boolean {
        var restored = false
        savedStateHandle.get<State>(SAVED_STATE_KEY)?.let { savedState ->
            restored = true
            stateLiveData.value = savedState
        }

        savedStateHandle.get<String>(SAVED_COUNTER_KEY)?.let { savedCounter ->
            counterLiveData.value = savedCounter
        }

        return restored
    }

    /**
     * Either value may be null, for example when no countdown has run yet.
     */
    fun saveState() {
        savedStateHandle.set(SAVED_STATE_KEY, stateLiveData.value)
        savedStateHandle.set(SAVED_COUNTER_KEY, counterLiveData.value)
    }

    /**
     * An Error state always rebuilds into PhoneInput. PhoneInput rebuilds only when the incoming
     * text differs from the stored formatted text, and every other state ignores edits.
     */
    fun onPhoneDigitsChanged(selection: Int, givenPhoneDigits: String) {
        when (val value = stateLiveData.value) {
            is State.Error -> {
                stateLiveData.value =
                    buildPhoneInputState(
                        country = value.selectedCountry,
                        digitsStr = givenPhoneDigits,
                        selection = selection
                    )
            }

            is State.PhoneInput -> {
                if (value.phoneDigits != givenPhoneDigits) {
                    stateLiveData.value =
                        buildPhoneInputState(
                            country = value.selectedCountry,
                            digitsStr = givenPhoneDigits,
                            selection = selection
                        )
                }
            }

            else -> {
                // Ignore
            }
        }
    }

    /**
     * Strips non-digits, formats them for the country code and drops the "+priority" prefix. Any
     * exception thrown while formatting falls back to the raw text with isValid set to false.
     */
    private fun buildPhoneInputState(country: Country, digitsStr: String, selection: Int): State.PhoneInput {
        return try {
            val digits = digitsStr.filter { it.isDigit() }
            val formatted = PhoneNumberUtils.formatNumber(digits, country.code)
            // removePrefix changes the string only when it starts with exactly "+" followed by the
            // country's priority.
            val newDigitsStr = formatted.removePrefix("+${country.priority}")
            val modelSelection = computeSelectionIndex(selection, digitsStr, newDigitsStr)
            // Valid means every character is a digit, space, parenthesis or dash. An empty result
            // also passes, because all() is true on an empty string.
            val modelShouldCloseKeyboard = newDigitsStr.all {
                it.isDigit() || " ()-".contains(it)
            }

            State.PhoneInput(
                selectedCountry = country,
                phoneDigits = newDigitsStr,
                selection = modelSelection,
                isValid = modelShouldCloseKeyboard,
                isSelectionInTheEnd = selection == digitsStr.length
            )
        } catch (e: Exception) {
            State.PhoneInput(
                selectedCountry = country,
                phoneDigits = digitsStr,
                selection = selection,
                isValid = false,
                isSelectionInTheEnd = selection == digitsStr.length
            )
        }
    }

    /**
     * Keeps the cursor after the same digits once formatting has inserted separators. It collects
     * the digits before the old cursor, then walks the new text until all of them are matched. For
     * example, old "5551" with selection 4 against new "555-1" matches indexes 0 to 2, skips the
     * "-" at index 3, matches index 4 and returns 5.
     */
    private fun computeSelectionIndex(
        previousSelection: Int,
        previousDigitsStr: String,
        newDigitsStr: String
    ): Int {
        var inputDigits = ""

        for (i in 0 until previousSelection) {
            // The length guard covers a selection that lies past the end of the old text.
            if (previousDigitsStr.length > i && previousDigitsStr[i].isDigit()) {
                inputDigits += previousDigitsStr[i]
            }
        }

        var selection = 0
        val givenDigits = inputDigits.toMutableList()

        // The loop stops at the end of the new text even if digits remain unmatched, so the result
        // never exceeds newDigitsStr.length. With no digits before the cursor it returns 0.
        while (selection < newDigitsStr.length && givenDigits.isNotEmpty()) {
            val currChar = givenDigits.first()
            val digit = newDigitsStr[selection]

            if (currChar == digit) {
                givenDigits.removeFirst()
            }

            selection++
        }

        return selection
    }

    /**
     * A state other than PhoneInput resets to None, and invalid input gives Error without any
     * network call. A repeatCount of 3 or more yields AttemptsExhausted before anything is sent.
     */
    fun submitPhone() {
        val state = (stateLiveData.value as? State.PhoneInput)
        if (state == null) {
            setState(State.None)
            return
        }

        if (state.isValid) {
            if (phoneVerificationRepo.repeatCount >= 3) {
                setState(State.AttemptsExhausted)
                return
            }

            viewModelScope.launch {
                setState(State.Loading)
                val prefetchedDataId = prefetchDataHolder.prefetchedDataId
                val response = phoneVerificationRepo.sendSms(
                    country = state.selectedCountry,
                    code = prefetchedDataId,
                    phone = state.phoneDigits
                )

                // An INPUT_LOCKED error is treated like success and moves on to SmsSent.
                if (response.error != null && response.error.type != MediaVerificationError.INPUT_LOCKED) {
                    setState(State.Error(state.selectedCountry, state.phoneDigits, R.string.metamap_error_invalid_phone_number))
                } else {
                    val digits = state.phoneDigits.filter { it.isDigit() }
                    // Priority and digits are joined without "+", so priority "1" and digits
                    // "5551234" give "15551234".
                    sentPhoneNumber = "${state.selectedCountry.priority}$digits"
                    // SmsSent keeps only the digits and drops the formatting.
                    setState(State.SmsSent(state.selectedCountry, digits))
                    startTimer()
                }
            }
            // The event is dispatched right after the launch, before sendSms returns, so it fires
            // whatever the send result turns out to be.
            dispatchEvent(PhoneVerificationEvent(PhoneObtained(state.selectedCountry.code)))
        } else {
            setState(State.Error(state.selectedCountry, state.phoneDigits, R.string.metamap_error_invalid_phone_number))
        }
    }

    /**
     * An INPUT_SKIPPED error counts as a successful skip, and any other error becomes SkipError.
     */
    fun skip() {
        stateLiveData.postValue(State.Loading)
        viewModelScope.launch(Dispatchers.Main) {
            val prefetchedDataId = prefetchDataHolder.prefetchedDataId
            val skipState = phoneVerificationRepo.skip(prefetchedDataId)
            val error = skipState.error?.takeIf { it.type != MediaVerificationError.INPUT_SKIPPED }
            if (error != null) {
                stateLiveData.value = State.SkipError(error)
            } else {
                stateLiveData.value = State.SkipSuccess
            }
        }
    }

    /**
     * Equal values are skipped: data classes compare by content and the object states by identity,
     * so repeating the same state does not notify observers again.
     */
    private fun setState(state: State) {
        if (state != stateLiveData.value) {
            stateLiveData.value = state
        }
    }

    /**
     * Stays "" until a send succeeds.
     */
    var sentPhoneNumber: String = ""
        private set

    /**
     * 0 means no countdown has started, and only startTimer sets it.
     */
    private var resendEndTimeMillis = 0L

    /**
     * Whole seconds left until a resend is allowed; 0 when no countdown runs.
     */
    val resendSeconds: Int
        get() = ((resendEndTimeMillis - System.currentTimeMillis()) / 1000).coerceAtLeast(0).toInt()
}
