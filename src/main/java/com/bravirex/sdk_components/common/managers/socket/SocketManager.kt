/*
 * Keeps two socket.io connections built from the prefetched data, one for the verification flow
 * and one for stats, and turns server events into state flows. connect() builds both sockets once,
 * registers their listeners and then opens them. disconnect() tears them down and clears the
 * references, so a later connect() can build them again. Analytics events are queued under a lock
 * and sent in order whenever the stats socket is connected. Decoded verification events are
 * published into three mutable flows, each exposed read-only.
 */
package com.bravirex.sdk_components.common.managers.socket

import android.app.Application
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.managers.merlin.MerlinManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prs.PrsManager
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.models.analytics.AnalyticsQueueData
import com.bravirex.sdk_components.common.models.analytics.MetamapAnalyticsQueue
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.RoomJoined
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import com.bravirex.sdk_components.socket.ManagerWrapper
import com.bravirex.sdk_components.socket.SocketWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.net.URI

/**
 * Returns true only for steps whose inputId is one of the eight listed types; the connect handler
 * uses it to choose which steps are announced to the server.
 */
private val ConnectStepFilter = { step: VerificationStep ->
    step.inputId in listOf(
        InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.inputId,
        InputIdType.DOCUMENT_PHOTO.inputId,
        InputIdType.SELFIE_VIDEO.inputId,
        InputIdType.SELFIE_PHOTO.inputId,
        InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.inputId,
        InputIdType.VIDEO_AGREEMENT.inputId,
        InputIdType.VOICE_VIDEO.inputId,
        InputIdType.IDEMIA_WEB_CONFIG_ID.inputId
    )
}

/**
 * Holds the same id set as ConnectStepFilter, applied to inputs; if the two lists drift apart, the
 * fallback path reports a different set than the step path.
 */
private val ConnectInputFilter = { input: Input ->
    input.inputId in listOf(
        InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.inputId,
        InputIdType.DOCUMENT_PHOTO.inputId,
        InputIdType.SELFIE_VIDEO.inputId,
        InputIdType.SELFIE_PHOTO.inputId,
        InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.inputId,
        InputIdType.VIDEO_AGREEMENT.inputId,
        InputIdType.VOICE_VIDEO.inputId,
        InputIdType.IDEMIA_WEB_CONFIG_ID.inputId
    )
}

internal class SocketManager(
    internal val prefetchDataHolder: PrefetchDataHolder,
    internal val merlinManager: MerlinManager,
    internal val prsManager: PrsManager,
    internal val reUsageManager: ReUsageManager,
    private val jsonBuilder: Json,
    internal val application: Application
) {

    /**
     * Volatile so that the null checks in connect and the reads in handlers and flushAnalytics see
     * writes made on other threads; connect and disconnect are the only writers here.
     */
    @Volatile
    internal var sdkStatsSocket: SocketWrapper? = null
    @Volatile
    internal var verificationFlowSocket: SocketWrapper? = null

    /**
     * The parser the socket handlers decode with.
     */
    internal val json: Json get() = jsonBuilder

    /**
     * Guarded by its own monitor: every read or write of entries happens inside
     * synchronized(analyticsQueue).
     */
    private val analyticsQueue: MetamapAnalyticsQueue<AnalyticsQueueData> =
        MetamapAnalyticsQueue()

    /**
     * Starts as a no-op, and disconnect sets it to null.
     */
    var jsonParseExceptionBody: (() -> Unit)? = {}

    /**
     * The mutable side is internal, so only code in this module, such as the listeners given this
     * manager, can publish; callers outside read joinRoomState.
     */
    internal val roomJoinedState = MutableStateFlow<RoomJoined?>(null)
    /**
     * The joined room: flow, steps, inputs and configs, republished on every joinRoom.completed.
     */
    val joinRoomState: StateFlow<RoomJoined?> = roomJoinedState
    /**
     * Stays null until a countries list has been published.
     */
    internal val countriesState = MutableStateFlow<List<Country>?>(null)
    val countries: StateFlow<List<Country>?> = countriesState
    /**
     * Holds only the latest event, and each new one overwrites it.
     */
    internal val inputState = MutableStateFlow<InputProcessedResponse?>(null)
    /**
     * The last verification.input.processed event.
     */
    val inputs: StateFlow<InputProcessedResponse?> = inputState

    /**
     * Synchronized so that two concurrent calls cannot both pass the existence check and build
     * duplicate sockets.
     */
    @Synchronized
    fun connect() {
        // If either socket exists, the manager counts as connected, so repeated calls do nothing
        // until disconnect clears both.
        val socketsExist = verificationFlowSocket != null || sdkStatsSocket != null
        if (socketsExist) {
            return
        }
        // Without prefetched data there is no token or environment, so connect returns without
        // effect and can be called again later.
        val prefetchedData =
            prefetchDataHolder.prefetchedData ?: return

        val accessToken = prefetchedData.accessToken

        // Throws IllegalArgumentException for a null config, a null environment or an unhandled
        // one, before any socket is assigned.
        val socketUrl =
            getSocketUrl(prefetchedData.config?.environment)

        // Both sockets share the URL, token header, path, port, websocket-only transport and
        // reconnection; they differ only in namespace.
        verificationFlowSocket = ManagerWrapper(
            url = URI(socketUrl),
            options = ManagerWrapper.OptionsWrapper().apply {
                path = "/ws/socket.io"
                secure = true
                headers = "token=$accessToken"
                port = 843
                transports = arrayOf("websocket")
                reconnection = true
            }
        ).socket(nspName = "/verification-flow")

        sdkStatsSocket = ManagerWrapper(
            url = URI(socketUrl),
            options = ManagerWrapper.OptionsWrapper().apply {
                path = "/ws/socket.io"
                secure = true
                headers = "token=$accessToken"
                port = 843
                transports = arrayOf("websocket")
                reconnection = true
            }
        ).socket(nspName = "/sdk-stats")

        // Each server event is decoded and published by its SocketEventListener kind.
        verificationFlowSocket?.on(
            event = "joinRoom.completed",
            listener = SocketEventListener(0, this)
        )

        verificationFlowSocket?.on(
            event = "verification.input.processed",
            listener = SocketEventListener(1, this)
        )

        verificationFlowSocket?.on(
            event = "connect",
            handler = {
                // The flow is known only once a room has been joined; before that the inputs
                // saved with the prefetched data are reported.
                var steps = prefetchDataHolder
                    .verificationFlow
                    ?.verificationSteps
                    ?.filter(ConnectStepFilter)

                steps = steps?.let { reUsageManager.reorderSteps(ArrayList(it)) }

                val inputs = prefetchDataHolder
                    .initialInputs
                    .orEmpty()
                    .filter(ConnectInputFilter)

                val ids = steps?.map {
                    // No step polls: its results come through the socket events.
                    it.inputId to false
                } ?: inputs.map {
                    // Used only when the prefetched flow has no steps list; a flow whose filtered
                    // steps are empty still takes the step path and sends an empty list.
                    it.inputId to false
                }

                val connectMsg = jsonBuilder.encodeToString(
                    InputsSocketData(
                        pollingEnabled = false,
                        inputsData = ids.map { (inputId, pollingEnabled) ->
                            Inputs(
                                inputId = inputId,
                                pollingEnabled = pollingEnabled,
                                continuousOCREnabled = false,
                                documentRetakesEnabled = false
                            )
                        }
                    )
                )
                val json =
                    JSONObject(
                        connectMsg
                    )
                verificationFlowSocket?.emit(
                    event = "connected",
                    data = json
                )
            }
        )

        verificationFlowSocket?.on(
            event = "countries.list",
            listener = SocketEventListener(2, this)
        )

        verificationFlowSocket?.on(
            event = "verification.reusage.profile",
            listener = SocketEventListener(3, this)
        )

        // Sends any analytics queued while the stats socket was down as soon as it connects.
        sdkStatsSocket?.on(
            event = "connect",
            handler = { args: Array<Any?> ->
                flushAnalytics()
            }
        )
        // Listeners are registered before connecting, so the connect handlers are already in place
        // when the connect event fires.
        sdkStatsSocket?.connect()
        verificationFlowSocket?.connect()
    }

    /**
     * Removes all listeners and clears both references, which lets connect build fresh sockets
     * again; every call is null-safe, so calling it with no sockets does nothing.
     */
    fun disconnect() {
        verificationFlowSocket?.disconnect()
        verificationFlowSocket?.off()
        verificationFlowSocket = null
        sdkStatsSocket?.disconnect()
        sdkStatsSocket?.off()
        sdkStatsSocket = null
        jsonParseExceptionBody = null
    }

    /**
     * Appends under the queue lock and then tries a flush at once; if the stats socket is not
     * connected, the event waits in the queue for the next flush.
     */
    fun enqueueAnalytics(event: String, analyticsData: JSONObject) {
        synchronized(analyticsQueue) {
            analyticsQueue.entries.add(
                AnalyticsQueueData(
                    analyticsData,
                    event
                )
            )
        }

        flushAnalytics()
    }

    /**
     * Sends the oldest entry first and removes it only after emitting, stopping when the queue is
     * empty or the socket reports it is not connected. Example: with three queued events and a
     * connected socket, there are three emits in enqueue order and the queue ends empty; with the
     * socket down, nothing is sent and all three remain.
     */
    private fun flushAnalytics() = synchronized(analyticsQueue) {
        while (analyticsQueue.entries.isNotEmpty() && sdkStatsSocket?.isConnected() == true) {
            val value = analyticsQueue.entries.first()
            val json = value.data as JSONObject
            val config = prefetchDataHolder.config

            // Pretty-prints the payload with a two-space indent, and only when the config turns
            // analytics logs on.
            if (config?.showAnalyticsLogs == true) {
                LoggerFactory.log("SocketManager ${value.eventName} ${json.toString(2)}")
            }

            sdkStatsSocket?.emit(
                event = value.eventName,
                data = json
            )

            if (analyticsQueue.entries.isNotEmpty()) {
                analyticsQueue.entries.removeAt(0)
            }
        }
    }


    companion object {
        /**
         * Picks the socket host from the environment; Devel builds the host from env.name, and a
         * null or any other environment throws.
         */
        private fun getSocketUrl(env: Environment?): String {
            return when (env) {
                is Environment.Devel -> "wss://api.${env.name}.mati.io"
                is Environment.Staging -> "wss://api.stage.getmati.com"
                is Environment.Production -> "wss://api.getmati.com"
                else -> throw IllegalArgumentException("Unhandled environment")
            }
        }
    }
}
