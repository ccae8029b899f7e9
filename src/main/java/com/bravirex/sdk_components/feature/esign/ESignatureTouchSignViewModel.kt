/*
 * Uploads a touch-drawn signature for the prefetched data id and reports progress as a state flow
 * that moves from Initial to Uploading and then to Success or Error. The error in the repo result
 * decides the outcome: null gives Success, and any other value becomes an Error that carries it.
 */
package com.bravirex.sdk_components.feature.esign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.ESignSignatureTouchSignUploadRepo
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignSignatureTouchSignUploadRepoImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ESignatureTouchSignViewModel(
    esignImageUpload: ESignSignatureTouchSignUploadRepoImpl,
    private val prefetchDataHolder: PrefetchDataHolder,
    dispatcher: DefaultDispatchers
) : ViewModel() {

    private val uploadRepo: ESignSignatureTouchSignUploadRepo = esignImageUpload

    val dispatcher: CoroutineDispatcherProvider = dispatcher

    sealed class State {
        object Initial : State()
        object Uploading : State()
        data class Error(val error: VerificationError) : State()
        object Success : State()
    }

    val uiState = MutableStateFlow<State>(State.Initial)
    /**
     * Read-only view of uiState for observers.
     */
    val state: StateFlow<State> = uiState

    fun upload(signature: String) {
        // Uploading is set before the coroutine starts, so a second call made while the first
        // upload runs returns here without starting another; after Success or Error a new upload
        // is allowed.
        if (uiState.value is State.Uploading) return
        uiState.value = State.Uploading
        viewModelScope.launch {
            uiState.value = uploadRepo.uploadSignature(
                prefetchDataHolder.prefetchedDataId, signature
            ).error?.run {
                State.Error(this)
            } ?: State.Success
        }
    }
}
