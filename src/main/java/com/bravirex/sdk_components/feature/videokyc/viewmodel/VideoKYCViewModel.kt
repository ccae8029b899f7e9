/*
 * Uploads a recorded video as soon as the view model is created and publishes the outcome as a
 * state flow. The init block launches one coroutine that passes the prefetched data id and the
 * path to the repo. It then writes Success or Error once.
 */
package com.bravirex.sdk_components.feature.videokyc.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.videokyc.repo.VideoKYCRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class VideoKYCViewModel(
    videoRepo: VideoKYCRepo,
    path: String,
    prefetchDataHolder: PrefetchDataHolder,
    dispatcher: DefaultDispatchers
) : ViewModel() {

    private val repo: VideoRepo = videoRepo
    private val path: String = path
    private val prefetchDataHolder: PrefetchDataHolder = prefetchDataHolder
    private val dispatcherProvider: CoroutineDispatcherProvider = dispatcher

    /**
     * Collectors see Uploading until the upload coroutine replaces it with its single final state.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State.Uploading)
    val state: StateFlow<State> = mutableState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repo.uploadVideo(prefetchDataHolder.prefetchedDataId, path)
            val error = result.error
            // INPUT_LOCKED is treated as a successful upload
            mutableState.value = if (error != null && error.type != MediaVerificationError.INPUT_LOCKED) {
                State.Error(error)
            } else {
                State.Success
            }
        }
    }

    sealed class State {
        object Uploading : State()
        data class Error(val error: VerificationError) : State()
        object Success : State()
    }

}
