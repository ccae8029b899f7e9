/*
 * Sends and checks email verification codes through the repository and publishes each outcome to a
 * state flow the screen observes. Each request runs in viewModelScope, tags the call with the
 * prefetched process id, and overwrites state with the result. When requests overlap, the last one
 * to finish decides the state.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.email.EmailVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import com.bravirex.sdk_components.feature_data.email.domain.repo.EmailVerificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class EmailVerificationVm(
    emailVerificationRepository: DefaultEmailVerificationRepository,
    private val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    /**
     * Keeps the concrete repository from the constructor, but typed as the interface, so the calls
     * below go through the interface.
     */
    private val emailVerificationRepository: EmailVerificationRepository = emailVerificationRepository

    val state = MutableStateFlow<State>(State.Initial)

    fun resendCode(email: String) {
        viewModelScope.launch {
            // The id is read when the coroutine runs, not when the method is called.
            val processId = prefetchDataHolder.prefetchedDataId
            val emailCodeData = emailVerificationRepository.sendEmailCode(
                processId = processId,
                email = email,
            )

            // Any error yields CodeResendError. A null error means the code was sent.
            state.value = if (emailCodeData.error != null) {
                State.CodeResendError(error = emailCodeData.error!!)
            } else {
                State.CodeResendSuccess
            }
        }
    }

    fun verifyEmail(
        email: String,
        code: String,
    ) {
        viewModelScope.launch {
            val processId = prefetchDataHolder.prefetchedDataId

            val emailVerificationData = emailVerificationRepository.verifyEmailCode(
                processId = processId,
                email = email,
                code = code,
            )
            // A locked input is treated as a successful verification
            state.value = if (
                emailVerificationData.error != null &&
                emailVerificationData.error!!.type != MediaVerificationError.INPUT_LOCKED
            ) {
                // Any error type other than INPUT_LOCKED reaches this branch.
                State.EmailVerificationError(error = emailVerificationData.error!!)
            } else {
                // The analytics event is sent before the state changes, so it fires for real
                // successes and for locked input.
                dispatchEvent(EmailVerificationEvent(Processed()))
                State.EmailVerificationSuccess
            }
        }
    }

    /**
     * StateFlow skips values equal to the current one. An equal error repeated back to back, or a
     * repeated object state, is therefore not emitted again.
     */
    sealed class State {
        object Initial : State()
        object EmailVerificationInProgress : State()
        object EmailVerificationSuccess : State()
        data class EmailVerificationError(
            val error: VerificationError,
        ) : State()

        /**
         * This is a plain class, not an object, so separate instances are never equal and each new
         * one is always emitted.
         */
        class CodeResendInProgress : State()
        object CodeResendSuccess : State()

        /**
         * This compares by its error, so two resends with equal errors in a row produce one
         * emission.
         */
        data class CodeResendError(
            val error: VerificationError,
        ) : State()
    }
}
