/*
 * Uploads one video as soon as the view model is created and reports the outcome through a state
 * flow. The init block calls the repository on the IO dispatcher with the prefetched data id and
 * the file path, then maps the returned error to a state. The flow starts as Uploading and is
 * assigned once, when the upload call returns. Before an error is reported, voice liveness error
 * text is copied into the biometric runtime repo.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.common.repo.VideoRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class VideoUploadVm(
    private val videoRepo: VideoRepo,
    private val path: String,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val biometricRuntimeRepo: BiometricRuntimeRepo
) : ViewModel() {
    sealed class State {
        object Uploading : State()
        data class Error(val error: VerificationError) : State()
        object Success : State()
    }

    /**
     * Starts as Uploading, so observers see the uploading state until the init job assigns the
     * result.
     */
    private val _uploadState = MutableStateFlow<State>(State.Uploading)
    val uiState: StateFlow<State> = _uploadState

    init {
        // The upload is launched in viewModelScope, so the job is cancelled when the view model is
        // cleared, and the state is never assigned in that case.
        viewModelScope.launch(Dispatchers.IO) {
            _uploadState.value =
                when (val error =
                    videoRepo.uploadVideo(prefetchDataHolder.prefetchedDataId, path).error) {
                    null -> State.Success
                    else -> {
                        when (error.type) {
                            // A locked input counts as an accepted upload
                            MediaVerificationError.INPUT_LOCKED -> State.Success
                            else -> {
                                // Only VoiceLivenessErrorDetails with non-null text update the
                                // token, and other details are ignored. The token is written
                                // before State.Error is returned, so it is already set when
                                // observers react to the error.
                                error.details?.let { details ->
                                    if (details is ErrorDetails.VoiceLivenessErrorDetails)
                                        details.text?.let {
                                            biometricRuntimeRepo.token = it
                                        }
                                }
                                State.Error(error)
                            }
                        }
                    }
                }
        }
    }
}
