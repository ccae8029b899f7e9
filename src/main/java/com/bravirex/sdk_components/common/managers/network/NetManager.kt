package com.bravirex.sdk_components.common.managers.network

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Wrapper for network related logic
 *
 * Runs a verification call and waits for its result, either from the socket updates,
 * from the api error or from the timeout.
 */
internal class NetManager(
    private val socketManager: SocketManager,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    suspend fun <T> processVerification(
        type: VerificationType,
        mapper: VerificationResultMapper<T>,
        group: Int? = null,
        trackEvent: Boolean = false,
        timeoutLimit: Long = SERVER_TIMEOUT,
        shouldWaitReusage: Boolean = false,
        apiCall: suspend () -> ApiResponse<*>
    ): StepVerificationResult<T> {

        // A rendezvous channel with no buffer: each send suspends until first() takes a value, so
        // only one result is ever received.
        val responseChannel = Channel<StepVerificationResult<T>>()

        // Passing this Job to launch makes it the coroutines' parent instead of coroutineScope's,
        // so coroutineScope returns at once rather than waiting for listeners that never finish;
        // cancelling it below stops all three.
        val processVerificationJob = Job()
        coroutineScope {
            // we start listening to the responses, the moment we 'step' into this function
            // we're allowed to return the timeout error only if response was not received yet

            // if there's no answer within the specified time -
            // respond with 'OTHER' error
            launch(processVerificationJob) {
                // Defaults to SERVER_TIMEOUT, which is 140_000 ms, or 140 s.
                delay(timeoutLimit)
                if (responseChannel.isClosedForSend == false) {
                    responseChannel.send(
                        StepVerificationResult(
                            data = null,
                            error = VerificationError(
                                type = MediaVerificationError.OTHER,
                                details = null
                            )
                        )
                    )
                }
            }

            // start listening to the processed inputs we might receive via WebSockets
            launch(processVerificationJob) {

                // drop(1) discards the first emission, so a value already held when collecting
                // starts is not taken as this call's answer.
                socketManager.inputs
                    .drop(1)
                    .filterNotNull()
                    // ensure input_id matches the one we're waiting a response for
                    .filter {
                        // With trackEvent the event's own id is matched, otherwise its data's
                        // inputId; a null id never matches a non-null type.id.
                        val id = if (trackEvent) {
                            it.id
                        } else {
                            it.data?.inputId
                        }
                        type.id == id
                    }
                    .onEach {
                        val error = it.toVerificationError(null)
                        // no error or a locked input may mean the input is being reused
                        val isPossibleReUsage = error == null ||
                                error.type == MediaVerificationError.INPUT_LOCKED
                        val canUseReusage = ReUsageManager.canUseReusage(prefetchDataHolder)

                        // Holds this result for RE_USAGE_TIMEOUT (15 s); meanwhile the room update
                        // or the timeout can still win.
                        if (isPossibleReUsage && shouldWaitReusage && canUseReusage) {
                            delay(RE_USAGE_TIMEOUT)
                        }
                    }
                    .collect {
                        if (responseChannel.isClosedForSend.not()) {
                            responseChannel.send(mapper.mapInputProcessed(it))
                        }
                    }
            }

            // start listening to the updates for resource group we're waiting for
            launch(processVerificationJob) {
                val response = apiCall()

                // if http failed - send request failed event
                // if http succeeded - listen for updates from WebSockets
                when (response) {
                    is ApiResponse.Success -> {
                        // A null group matches only inputs whose group is also null.
                        socketManager.joinRoomState
                            .drop(1)
                            .filterNotNull()
                            .map { roomJoinedData ->
                                roomJoinedData.inputs.find { input ->
                                    input.inputId == type.id && input.group == group
                                }
                            }
                            .filterNotNull()
                            // ignore 'in progress' events
                            .filter { data ->
                                data.status?.code != InputStatus.IN_PROGRESS.code
                            }
                            .collect {
                                if (responseChannel.isClosedForSend.not()) {
                                    responseChannel.send(mapper.mapInput(it))
                                }
                            }
                    }

                    is ApiResponse.Error -> {
                        // An HTTP failure is returned at once, without waiting for socket updates.
                        if (responseChannel.isClosedForSend.not()) {
                            responseChannel.send(
                                StepVerificationResult(
                                    data = null,
                                    error = VerificationError(
                                        type = response.errorType.toMediaVerificationError(),
                                        details = null
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // wait for any event
        // return the first result
        // close the channel and cancel the job
        val channelConsumer = responseChannel.consumeAsFlow()

        // Suspends until the timeout, the socket inputs or the API branch sends; the first sender
        // wins and later ones are ignored.
        val result = try {
            channelConsumer.first()
        } finally {
            responseChannel.close()
            // Stops the timer, both socket collectors and apiCall if it is still running.
            processVerificationJob.cancel()
        }

        return result
    }

    companion object {
        // time to wait before handling an input that may be reused
        internal const val RE_USAGE_TIMEOUT = 15_000L

        // default time to wait for a verification result
        internal const val SERVER_TIMEOUT = 140_000L
    }
}
