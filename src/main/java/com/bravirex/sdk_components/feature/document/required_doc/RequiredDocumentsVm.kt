/*
 * Exposes the document steps of the prefetched verification flow as UI state. The init block
 * filters the flow's steps down to DocumentVerificationStep entries and replaces Initial with
 * SetupWithSteps during construction, so collectors never see Initial.
 */
package com.bravirex.sdk_components.feature.document.required_doc

import androidx.lifecycle.ViewModel

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep

import kotlinx.coroutines.flow.MutableStateFlow

internal class RequiredDocumentsVm(prefetchDataHolder: PrefetchDataHolder) : ViewModel() {
    val state: MutableStateFlow<State> = MutableStateFlow(State.Initial)

    /**
     * verificationFlow must already be set when this ViewModel is built, because the !! throws a
     * NullPointerException during construction otherwise.
     */
    init {
        state.value = State.SetupWithSteps(
            prefetchDataHolder
                .verificationFlow!!
                .verificationSteps
                .filterIsInstance<DocumentVerificationStep>()
        )
    }

    sealed class State {
        object Initial : State()
        data class SetupWithSteps(val documentSteps: List<DocumentVerificationStep>) : State()
    }
}
