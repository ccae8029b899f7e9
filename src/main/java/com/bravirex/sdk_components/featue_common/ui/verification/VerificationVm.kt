/*
 * Holds the verification screen's list of inputs in a state flow and keeps it current from socket
 * events. On creation it restores the prefetched data from saved state, initializes analytics,
 * registers the crash handler, connects the socket and starts three collectors in viewModelScope.
 * A join-room state replaces the whole input list. A per-input socket result updates one entry,
 * and only for connection data. onCleared undoes the crash-handler registration under the same
 * condition.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.DefaultAnalyticsRegistry
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataSaveStateHandler
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.mappers.toErrorDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.VerificationErrorDetail
import com.bravirex.sdk_components.common.models.clean.verification.VerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationResultError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.FlavorType
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter
import com.bravirex.sdk_components.crash_reporter.reporter.SentryCrashReporter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class VerificationVm(
    val analyticsRegistry: DefaultAnalyticsRegistry,
    val savedStateHandle: SavedStateHandle,
    val prefetchDataSaveStateHandler: PrefetchDataSaveStateHandler,
    val prefetchDataHolder: PrefetchDataHolder,
    val socketManager: SocketManager
) : ViewModel() {

    /**
     * First access throws if appModule is null or the reporter is not a SentryCrashReporter.
     * Because the flavor literal is "prod", init always reaches this access.
     */
    private val reporter by lazy {
        DependencyProvider.appModule!!.crashReporter.value as SentryCrashReporter
    }

    /**
     * Created lazily on first use, which comes after syncState has run in init. Throws on creation
     * if the holder's initialInputs is null.
     */
    val mutableInputsFlow by lazy {
        MutableStateFlow(prefetchDataHolder.initialInputs!!)
    }

    /**
     * Has no replay and no buffer, so an emission made while nothing collects is dropped.
     */
    private val mutableAnalyticsValidationErrorFlow by lazy {
        MutableSharedFlow<Boolean>()
    }

    /**
     * Keeps the holder's original list, while mutableInputsFlow is later replaced by socket
     * updates.
     */
    val initialInputs by lazy {
        prefetchDataHolder.initialInputs!!
    }

    val prefetchedData by lazy {
        prefetchDataHolder.prefetchedData!!
    }

    init {
        prefetchDataSaveStateHandler.syncState(prefetchDataHolder, savedStateHandle)
        analyticsRegistry.initialize()

        // The build flavor name is fixed at build time
        if (when ("prod") {
                "staging" -> FlavorType.STAGE
                "prod" -> FlavorType.PROD
                else -> FlavorType.DEV
            } == FlavorType.PROD
        ) {
            (reporter as CrashReporter).registerUncaughtExceptionHandler()
        }

        socketManager.connect()

        // Every non-null join-room state emits true, including repeats of the same state.
        viewModelScope.launch {
            socketManager.joinRoomState.collect {
                it?.let {
                    mutableAnalyticsValidationErrorFlow.emit(true)
                }
            }
        }

        viewModelScope.launch {
            socketManager
                .inputs
                .filterNotNull()
                .map {
                    // A missing error code becomes an empty string, and a missing optional flag
                    // becomes false.
                    val errorDetail = it.error?.let { error ->
                        VerificationResultError(
                            error.code.orEmpty(),
                            error.optional ?: false,
                            VerificationErrorDetail(error.toErrorDetails().text)
                        )
                    }
                    // A missing group becomes 0. inputId comes from the nested data and is null
                    // when data is absent, so the filter below drops such results.
                    VerificationResult(
                        it.id,
                        it.group ?: 0,
                        it.error?.toErrorDetails()?.text,
                        it.optional,
                        it.data?.inputId,
                        errorDetail
                    )
                }.filter {
                    // Only connection data results update the inputs here
                    it.inputId == VerificationType.CONNECTION_DATA.id
                }.map {
                    // A result with an error becomes ERROR with an InputError carrying its code. A
                    // result without an error becomes SUCCESS with no error.
                    Input(
                        it.inputId!!,
                        if (it.error != null) InputStatus.ERROR else InputStatus.SUCCESS,
                        null,
                        null,
                        it.error?.let { error ->
                            InputError(error.code, it.optional ?: false, null)
                        }
                    )
                }.collect {
                    // Replace the input with the same id by the processed one
                    mutableInputsFlow.value = mutableInputsFlow.value.map { initial ->
                        if (initial.inputId == it.inputId) {
                            // If no entry has a matching id, the list is left unchanged. If
                            // several match, each is replaced.
                            it
                        } else initial
                    }
                }
        }

        viewModelScope.launch {
            socketManager
                .joinRoomState
                .filterNotNull()
                .collect {
                    // Replaces the whole list, so any earlier per-input update is overwritten by
                    // the next join-room state.
                    mutableInputsFlow.value = it.inputs
                }
        }
    }

    /**
     * Uses the same always-true flavor check as init, so the handler registered there is
     * unregistered here.
     */
    override fun onCleared() {
        if (when ("prod") {
                "staging" -> FlavorType.STAGE
                "prod" -> FlavorType.PROD
                else -> FlavorType.DEV
            } == FlavorType.PROD
        ) {
            (reporter as CrashReporter).unregisterUncaughtExceptionHandler()
        }
    }
}
