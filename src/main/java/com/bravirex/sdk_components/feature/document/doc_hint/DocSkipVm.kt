/*
 * Runs a skip or an omit request for a document step of the current prefetched verification and
 * turns the result into a State. Both go through request, which sets InProgress before launching,
 * so an observer sees it even if the call returns at once. The outcome depends only on whether the
 * result carries an error. Overlapping requests are neither queued nor cancelled, so each one
 * writes state, and the one that finishes last wins.
 */
package com.bravirex.sdk_components.feature.document.doc_hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Skips or omits a document step; each request publishes InProgress, then SkipSuccess or Error,
 * on state.
 */
internal class DocSkipVm(
    private val docHintRepository: DocHintRepository,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    /**
     * Stays Initial until the first skip or omit call.
     */
    val state = MutableStateFlow<State>(State.Initial)

    fun skip(documentGroup: Int, documentId: String) {
        request { docHintRepository.skip(prefetchDataHolder.prefetchedDataId, documentId, documentGroup) }
    }

    fun omit(documentGroup: Int, documentId: String) {
        request { docHintRepository.omitStep(prefetchDataHolder.prefetchedDataId, documentGroup, documentId) }
    }

    private fun request(block: suspend () -> StepVerificationResult<Any>) {
        state.value = State.InProgress
        viewModelScope.launch {
            val error = block().error
            state.value = if (error == null) State.SkipSuccess else State.Error(error)
        }
    }

    sealed class State {
        object Initial : State()
        object InProgress : State()
        object SkipSuccess : State()
        data class Error(val error: VerificationError) : State()
    }
}
