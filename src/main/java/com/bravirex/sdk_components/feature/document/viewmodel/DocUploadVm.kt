/*
 * Uploads one document page and reports the outcome through a state flow. uploadPage first
 * dispatches an analytics upload event and sets Loading. It then calls uploadCustomDoc for
 * CustomDoc pages or uploadDoc for all other pages, running the call on the IO dispatcher in
 * viewModelScope. In both branches, a result with no error or with an INPUT_LOCKED error becomes
 * Success, and any other error becomes Error.
 */
package com.bravirex.sdk_components.feature.document.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.common.repo.DocumentConsentRuntimeRepo
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class DocUploadVm(
    val docUploadRepository: DocUploadRepository,
    val prefetchDataHolder: PrefetchDataHolder,
    val documentConsentRepo: DocumentConsentRuntimeRepo,
    val countriesRepo: CountriesRepo,
) : ViewModel() {

    /**
     * Starts as Loading, so a screen that collects before any upload already shows a loading
     * state. Each uploadPage call sets it back to Loading.
     */
    val state: MutableStateFlow<State> = MutableStateFlow(State.Loading)

    fun uploadPage(docPageStep: DocPageStep<*>) {
        val docPage = docPageStep.docPage
        // The Uploaded analytics event is sent before the request starts, so it fires whether or
        // not the upload later succeeds.
        dispatchEvent(
            event = DocumentUploadEvent(
                uploadState = Uploaded(),
                group = docPageStep.group,
                pageData = docPage.toPageAnalyticsData()
            )
        )

        if (docPage.document is CustomDoc) {
            state.value = State.Loading
            viewModelScope.launch(Dispatchers.IO) {
                val res = docUploadRepository.uploadCustomDoc(
                    verificationId = prefetchDataHolder.prefetchedDataId,
                    step = docPageStep
                )
                // An INPUT_LOCKED error is treated like success, so a locked input does not stop
                // the flow. Custom document uploads pass no processed data on, which is why
                // Success carries null.
                if (res.error != null && res.error.type != MediaVerificationError.INPUT_LOCKED) {
                    state.value = State.Error(res.error)
                } else {
                    state.value = State.Success(null)
                }
            }
        } else {
            state.value = State.Loading
            viewModelScope.launch(Dispatchers.IO) {
                val res = docUploadRepository.uploadDoc(
                    verificationId = prefetchDataHolder.prefetchedDataId,
                    step = docPageStep,
                )
                // This uses the same error mapping as the custom branch, except that the
                // repository's processed input data is forwarded inside Success.
                if (res.error != null && res.error.type != MediaVerificationError.INPUT_LOCKED) {
                    state.value = State.Error(res.error)
                } else {
                    state.value = State.Success(res.data)
                }
            }
        }

    }

    sealed class State {
        object Loading : State()
        data class Success(val data: InputProcessedData?) : State()
        data class Error(val error: VerificationError) : State()
    }
}
