/*
 * Uploads one selfie as soon as the view model is created and publishes the outcome in a state
 * flow that starts at Loading. The upload runs on the main dispatcher inside viewModelScope, so
 * clearing the view model cancels it. A returned error becomes State.Error. INPUT_LOCKED is the
 * exception and follows the success path. Success sends a selfie upload analytics event and then
 * sets State.Success.
 */
package com.bravirex.sdk_components.feature.selfie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SelfieUploadVm(selfiePath: String, private val repo: SelfieRepo, private val prefetchDataHolder: PrefetchDataHolder) : ViewModel() {

    val state = MutableStateFlow<State>(State.Loading)

    init {
        state.value = State.Loading
        viewModelScope.launch(Dispatchers.Main) {
            repo.upload(prefetchDataHolder.prefetchedDataId, selfiePath).let {
                when (it.error?.type) {
                    MediaVerificationError.INPUT_LOCKED -> {}
                    else -> if (it.error != null) {
                        state.value = State.Error(it.error)
                        // Returning here skips both the upload event and the Success state.
                        return@launch
                    }
                }
                dispatchEvent(BiometryUploadEvent(Uploaded(), BiometryType.SELFIE.id))
                state.value = State.Success
            }
        }
    }

    /**
     * Loading holds until the upload returns, and Error carries the repository's error unchanged
     * for the screen.
     */
    sealed class State {

        object Loading : State()
        object Success : State()
        data class Error(val error: VerificationError) : State()
    }
}
