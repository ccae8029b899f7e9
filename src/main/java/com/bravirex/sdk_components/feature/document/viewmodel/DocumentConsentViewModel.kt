/*
 * Uploads the user's document consent and reports progress through a state flow. uploadConsent
 * takes the first prefetched consent entry, sets Progress, and calls the repository on the
 * injected IO dispatcher inside viewModelScope. It ends in Success when the result has no error
 * and in Error otherwise.
 */
package com.bravirex.sdk_components.feature.document.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.DocumentConsentRuntimeRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class DocumentConsentViewModel(
    val docUploadRepository: DocUploadRepository,
    val prefetchDataHolder: PrefetchDataHolder,
    dispatcher: DefaultDispatchers
) : ViewModel() {

    /**
     * Holds the constructor's DefaultDispatchers under its CoroutineDispatcherProvider type.
     * uploadConsent takes its IO dispatcher from this field.
     */
    val dispatcher: CoroutineDispatcherProvider = dispatcher

    val documentConsentRuntimeRepo: DocumentConsentRuntimeRepo by lazy {
        DependencyProvider.repoModule!!.documentConsentRuntimeRepo.value
    }
    val state: MutableStateFlow<State> = MutableStateFlow(State.Initial)

    fun uploadConsent(signedAt: String) {

        // This line runs on the calling thread before state changes. If prefetchedData or
        // consentData is null, or the consent list is empty, it throws and state keeps its
        // previous value.
        val consentData = prefetchDataHolder.prefetchedData!!.consentData!!.first()
        state.value = State.Progress
        viewModelScope.launch(dispatcher.ioDispatcher()) {
            val res = docUploadRepository.uploadConsent(
                verificationId = prefetchDataHolder.prefetchedDataId,
                data = consentData,
                signedAt = signedAt
            )
            // Unlike the page upload mapping, every error here becomes Error, INPUT_LOCKED
            // included.
            state.value = if (res.error == null) {
                State.Success
            } else {
                State.Error(error = res.error)
            }
        }
    }

    sealed class State {
        object Progress : State()
        object Initial : State()
        object Success : State()
        data class Error(val error: VerificationError) : State()
    }
}
