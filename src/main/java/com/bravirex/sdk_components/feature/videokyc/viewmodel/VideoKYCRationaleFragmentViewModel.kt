package com.bravirex.sdk_components.feature.videokyc.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoKYCRationaleFragmentViewModel : ViewModel() {
    /**
     * The rationale screen sets its click states through mutableState; observers read state,
     * whose StateFlow hands each new collector the current value, starting at Initial.
     */
    val mutableState: MutableStateFlow<State> = MutableStateFlow(State.Initial)
    val state: StateFlow<State> = mutableState

    sealed class State {
        object Initial : State()
        object PrimaryButtonClick : State()
        object SecondaryButtonClick : State()
    }
}
