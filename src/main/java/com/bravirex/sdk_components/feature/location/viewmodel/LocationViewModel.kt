/*
 * Runs one location capture attempt and publishes its outcome. getLocationAndSendToServer finds
 * the flow's location step, starts a countdown, then starts the location provider with this view
 * model as the callback. Whichever comes first ends the attempt: a fix within the accuracy
 * threshold stops the provider and timer and uploads on the IO dispatcher, while the timer's
 * finish stops the provider and reports a timeout. Progress and results go out through stateFlow,
 * and permission changes go through permissionStateFlow.
 */
package com.bravirex.sdk_components.feature.location.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapCountDownTimer
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapTimerMetadata
import com.bravirex.sdk_components.core.utils.metamaptimer.TimerCallback
import com.bravirex.sdk_components.feature.location.MetaMapLocationData
import com.bravirex.sdk_components.feature.location.locationservice.LocationServiceCallback
import com.bravirex.sdk_components.feature.location.locationservice.LocationServiceProvider
import com.bravirex.sdk_components.feature.location.locationservice.MetaMapLocationProvider
import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceData
import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceRequestBody
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUpdateRuntimeRepo
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUploadRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class LocationViewModel(
    locationUploadRepository: LocationUploadRepository,
    dispatcher: DefaultDispatchers,
    locationRuntimeRepo: LocationUpdateRuntimeRepo,
    locationService: MetaMapLocationProvider,
) :
    ViewModel(),
    TimerCallback,
    LocationServiceCallback {

    private val uploadRepository: LocationUploadRepository = locationUploadRepository
    val dispatcherProvider: CoroutineDispatcherProvider = dispatcher
    val runtimeRepo: LocationUpdateRuntimeRepo = locationRuntimeRepo
    val locationServiceProvider: LocationServiceProvider = locationService

    val permissionStateFlow =
        MutableStateFlow<PermissionState>(PermissionState.Initial)
    val stateFlow =
        MutableStateFlow<State>(State.Initial)

    private var timer: MetaMapCountDownTimer? = null
    /**
     * Stays 0 until startLocationFetch sets it, so before that a fix passes only if it reports an
     * accuracy of 0 or less.
     */
    private var accuracyThreshold: Float = 0f

    override fun onTimerTick() = Unit

    /**
     * Stopping the provider here means no later fix can start an upload after the timeout is
     * reported.
     */
    override fun onTimerFinish() {
        locationServiceProvider.stop()
        setState(State.FetchLocationTimeOut)
        stopTimer()
    }

    /**
     * Clearing the field makes a second call do nothing, and getLocationAndSendToServer reads it
     * to see whether the attempt already ended.
     */
    fun stopTimer() {
        timer?.stop()
        timer = null
    }

    fun startTimer(timerMetadata: MetaMapTimerMetadata) {
        // Metadata is in seconds and the timer takes milliseconds, so totalTime 30 and
        // tickInterval 1 give 30000 and 1000; ticks are ignored.
        timer =
            MetaMapCountDownTimer(
                timerMetadata.totalTime.toLong() * 1000,
                timerMetadata.tickInterval.toLong() * 1000,
                this,
            )
        timer?.start()
    }

    fun startLocationFetch(
        callback: LocationServiceCallback,
        accuracyThreshold: Float,
    ) {
        // Resetting first lets a repeated Success or timeout show up as a change, since setState
        // skips values equal to the current one.
        setState(State.Initial)
        // The threshold is stored before start so every fix the provider reports is compared
        // against it.
        this.accuracyThreshold = accuracyThreshold
        locationServiceProvider.start(callback)
    }

    fun setState(state: State) {
        if (stateFlow.value != state) {
            stateFlow.value = state
        }
    }

    fun setPermissionState(newState: PermissionState) {
        if (permissionStateFlow.value != newState) {
            permissionStateFlow.value = newState
        }
    }

    fun uploadLocation(
        locationData: MetaMapLocationData,
        isCallFromTimerFinish: Boolean,
    ) {
        // Progress is set on the calling thread; the upload and its result state are set from the
        // IO dispatcher.
        setState(State.Progress)
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Null coordinates stay null, and the timestamp is the upload time, not the time of
            // the fix.
            val error = uploadRepository.uploadLocation(
                LocationIntelligenceRequestBody(
                    data = LocationIntelligenceData(
                        accuracy = locationData.accuracyInMeter,
                        latitude = locationData.lat?.toFloat(),
                        longitude = locationData.long?.toFloat(),
                        device = locationData.device,
                        version = locationData.version,
                        timestamp = System.currentTimeMillis(),
                    ),
                ),
                isCallFromTimerFinish,
            ).error
            // runtimeRepo.enabled records whether the latest upload went through without an error.
            if (null == error) {
                runtimeRepo.enabled = true
                setState(State.Success)
            } else {
                runtimeRepo.enabled = false
                setState(State.Error(error))
            }
        }
    }

    override fun onLocationChange(locationData: MetaMapLocationData) {
        // check for accuracy
        val accuracy = locationData.accuracyInMeter
        // A fix with no accuracy or one above the threshold is ignored and fetching goes on; with
        // threshold 50, 30 or 50 uploads and 80 keeps waiting.
        if (accuracy != null && accuracy <= accuracyThreshold) {
            // Provider and timer stop before the upload so neither a later fix nor the timer's
            // finish can start a second upload or overwrite the result.
            locationServiceProvider.stop()
            stopTimer()
            uploadLocation(locationData, false)
            return
        }
    }

    override fun onLocationFetchException(exception: Exception) {
        // error on fetching location
    }

    sealed class State {
        object Progress : State()
        object Success : State()
        data class Error(val error: VerificationError) : State()
        object Initial : State()
        object FetchLocationTimeOut : State()
    }

    sealed class PermissionState {
        data class Granted(val permission: String?) : PermissionState()
        data class Deny(val permission: String?) : PermissionState()
        data class NeverAskAgain(val permission: String?) : PermissionState()
        object Initial : PermissionState()
    }

    /**
     * Fetches the location for the flow's location step, within locationTimeoutSeconds, and uploads
     * it. A flow without that step, or a call that must not reach the server, succeeds at once.
     */
    fun getLocationAndSendToServer(
        flow: com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow,
        locationTimeoutSeconds: Int,
        triggerServer: Boolean
    ) {
        val step = flow.verificationSteps.firstOrNull {
            it is com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
        } as? com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
        // Without a location step, or when the server must not be called, no timer or fetch is
        // started.
        if (step == null || !triggerServer) {
            setState(State.Success)
            return
        }
        // The timer starts before the fetch so the timeout covers the whole wait for a fix.
        startTimer(MetaMapTimerMetadata(locationTimeoutSeconds))
        startLocationFetch(this, step.locationIntelligenceFlowData.accuracy)
        // The timer is already null if a qualifying fix or the timeout was handled while starting,
        // and then the state they set is kept.
        if (timer != null) setState(State.Progress)
    }
}
