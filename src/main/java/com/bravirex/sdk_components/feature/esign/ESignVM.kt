/*
 * Drives the e-signature step: it finds the single eSign step in the prefetched verification flow,
 * downloads each document to sign as a PDF and uploads the user's acceptance with the collected
 * signature fields. Downloads report through downloadState and uploads through uploadState, each
 * moving from None to Loading and then to a success or error state. Signature fields build up
 * across accept calls in one map that is sent whole each time, and the downloaded files are
 * removed with the PDF directory when the view model is cleared.
 */
package com.bravirex.sdk_components.feature.esign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.io.deleteRecursively

internal class ESignVM(
    val repo: ESignRepo,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    /**
     * Resolved on first access and then cached; it throws if the prefetched verification flow is
     * null, and throws NoSuchElementException if the flow holds no ESignVerificationStep, so it is
     * only readable once prefetching has produced the flow.
     */
    val verificationStep: ESignVerificationStep by lazy {
        prefetchDataHolder.verificationFlow!!.verificationSteps.filterIsInstance<ESignVerificationStep>().first()
    }

    val isTouchSignRequired by lazy {
        verificationStep.isTouchSignRequired
    }

    /**
     * Number of documents in the step, reported as documentsToSignCount in both upload analytics
     * events.
     */
    val stepCount by lazy {
        verificationStep.docsToSign.size
    }

    /**
     * Keeps the entries of every earlier accept, so the second accept sends two entries and the
     * third sends three; an entry with a key already present is overwritten.
     */
    val signatureFields = mutableMapOf<String, String>()

    val downloadedPdfPaths = mutableListOf<String>()

    sealed class State {
        object None : State()
        object Loading : State()
        object SignSuccess : State()
        data class Success(val pdfPath: String) : State()
        data class Error(val error: VerificationError) : State()
        object ErrorDownloadPdf : State()
    }

    val downloadState = MutableStateFlow<State>(State.None)

    val uploadState = MutableStateFlow<State>(State.None)

    // removes the downloaded documents
    override fun onCleared() {
        // mkdirs first creates the directory if it is missing, then deleteRecursively removes it
        // together with every file inside it.
        repo.pdfDirectory.value.mkdirs()
        repo.pdfDirectory.value.deleteRecursively()
    }

    /**
     * Events are not replayed to a new collector. extraBufferCapacity = 1 with DROP_OLDEST means
     * emitting never suspends.
     */
    val events = MutableSharedFlow<Int>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * index selects the entry of docsToSign, and an index outside 0 until stepCount throws inside
     * the coroutine. The timestamp pair is stored before the upload, so it stays in
     * signatureFields whether the upload succeeds or fails.
     */
    fun accept(index: Int, pdfPath: String) {
        viewModelScope.launch {
            val fieldName = verificationStep.docsToSign[index]
            val pairWithTimestamp = repo.pairWithTimestamp(fieldName)
            signatureFields[pairWithTimestamp.first] = pairWithTimestamp.second
            // Set only after the timestamp pair is obtained, so observers see Loading just before
            // repo.accept runs.
            uploadState.value = State.Loading
            repo.accept(pdfPath, signatureFields, pairWithTimestamp.second).also {
                val verificationError = it.error
                // A null error means the upload worked; in both branches one analytics event is
                // dispatched before uploadState changes.
                if (verificationError == null) {
                    dispatchEvent(
                        ESignVerificationEvent(
                            uploadState = Uploaded(),
                            documentsToSignCount = stepCount,
                            message = null
                        )
                    )
                    uploadState.value = State.SignSuccess
                } else {
                    dispatchEvent(
                        ESignVerificationEvent(
                            uploadState = Failed(
                                retryCount = stepCount,
                                errorCode = verificationError.type.id,
                                errorMessage = null
                            ),
                            documentsToSignCount = stepCount,
                            message = null
                        )
                    )
                    uploadState.value = State.Error(verificationError)
                }
            }
        }
    }

    /**
     * Each successful download appends its path to downloadedPdfPaths, so downloading the same
     * document twice adds it twice; a null path from the repo maps to ErrorDownloadPdf.
     */
    fun startDownload(field: DocToSign) {
        viewModelScope.launch {
            downloadState.value = State.Loading
            val pdfPath = repo.downloadDoc(field)
            if (pdfPath == null) {
                downloadState.value = State.ErrorDownloadPdf
            } else {
                downloadedPdfPaths.add(pdfPath)
                downloadState.value = State.Success(pdfPath)
            }
        }
    }
}
