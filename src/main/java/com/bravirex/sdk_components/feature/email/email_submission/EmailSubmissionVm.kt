package com.bravirex.sdk_components.feature.email.email_submission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import com.bravirex.sdk_components.feature_data.email.domain.repo.EmailVerificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each request maps its result to exactly one State published on stateFlow.
 */
internal class EmailSubmissionVm(
    emailVerificationRepository: DefaultEmailVerificationRepository,
    private val prefetchDataHolder: PrefetchDataHolder,
    dispatcher: DefaultDispatchers
) : ViewModel() {

    private val repository: EmailVerificationRepository = emailVerificationRepository
    val dispatchers: CoroutineDispatcherProvider = dispatcher

    val stateFlow = MutableStateFlow<State>(State.Initial)

    fun setState(newState: State) {
        stateFlow.value = newState
    }

    fun skip() {
        viewModelScope.launch {
            val result = repository.fetchEmailStatus(prefetchDataHolder.prefetchedDataId)
            // The State is built on the main dispatcher before it is published.
            val apiResponseState = withContext(dispatchers.mainDispatcher()) {
                // A server error of type INPUT_SKIPPED still counts as a successful skip; any
                // other error becomes Error.
                if (result.error == null || result.error?.type == MediaVerificationError.INPUT_SKIPPED)
                    State.SkipSuccess else State.Error(result.error!!)
            }
            setState(apiResponseState)
        }
    }

    fun submitEmail(email: String) {
        viewModelScope.launch {
            val result = repository.sendEmailCode(prefetchDataHolder.prefetchedDataId, email)
            val apiResponseState = withContext(dispatchers.mainDispatcher()) {
                // A null error is taken to mean data is present; if data is also null this throws.
                if (result.error == null) State.Success(result.data!!) else State.Error(result.error!!)
            }
            setState(apiResponseState)
        }
    }

    /**
     * Only setState publishes InvalidEmail or InProgress; the requests here emit Success,
     * SkipSuccess or Error.
     */
    sealed class State {
        object Initial : State()
        object InvalidEmail : State()
        object InProgress : State()
        data class Success(val email: String) : State()
        object SkipSuccess: State()
        data class Error(val error: VerificationError) : State()
    }
}
