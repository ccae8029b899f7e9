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
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.socket.ManagerWrapper
import com.bravirex.sdk_components.socket.SocketWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.net.URI

/**
 * Only steps whose inputId is in this list are reported on connect. ConnectInputFilter below uses
 * the same ids.
 */
private val ConnectStepFilter = { step: VerificationStep ->
    step.inputId in listOf(
        InputIdType.EMAIL_CONFIG_ID.inputId,
        InputIdType.ID_FRONT_CONFIG_ID.inputId,
        InputIdType.SELFIE_VIDEO_CONFIG_ID.inputId,
        InputIdType.SELFIE_CONFIG_ID.inputId,
        InputIdType.PHONE_SMS_CONFIG_ID.inputId,
        InputIdType.DOCUMENT_VIDEO_CONFIG_ID.inputId,
        InputIdType.LIVENESS_CONFIG_ID.inputId,
        InputIdType.IDEMIA_WEB_CONFIG_ID.inputId
    )
}

private val ConnectInputFilter = { input: Input ->
    input.inputId in listOf(
        InputIdType.EMAIL_CONFIG_ID.inputId,
        InputIdType.ID_FRONT_CONFIG_ID.inputId,
        InputIdType.SELFIE_VIDEO_CONFIG_ID.inputId,
        InputIdType.SELFIE_CONFIG_ID.inputId,
        InputIdType.PHONE_SMS_CONFIG_ID.inputId,
        InputIdType.DOCUMENT_VIDEO_CONFIG_ID.inputId,
        InputIdType.LIVENESS_CONFIG_ID.inputId,
        InputIdType.IDEMIA_WEB_CONFIG_ID.inputId
    )
}

class SocketManager(
    private val prefetchDataHolder: PrefetchDataHolder,
    private val merlinManager: MerlinManager,
    private val prsManager: PrsManager,
    private val reUsageManager: ReUsageManager,
    private val jsonBuilder: Json,
    private val application: Application
) {

    @Volatile
    private var sdkStatsSocket: SocketWrapper? = null
    @Volatile
    private var verificationFlowSocket: SocketWrapper? = null

    private val analyticsQueue: MetamapAnalyticsQueue<AnalyticsQueueData> =
        MetamapAnalyticsQueue()

    /**
     * disconnect() sets this to null.
     */
    var jsonParseExceptionBody: (() -> Unit)? = {}

    private val joinRoomState = MutableStateFlow<JoinRoomCompletedData?>(null)
    private val countriesState = MutableStateFlow<MultiLangSupport?>(null)
    val countriesFlow: StateFlow<MultiLangSupport?> = countriesState
    private val inputState = MutableStateFlow<InputsData?>(null)
    val inputsFlow: StateFlow<InputsData?> = inputState
    private val reusageProfileState = MutableStateFlow<ReusageProfileData?>(null)
    val reusageProfileFlow: StateFlow<ReusageProfileData?> = reusageProfileState

    /**
     * The null checks run under the lock, so concurrent calls cannot build two pairs of sockets.
     * Returns without connecting when prefetched data is missing; getSocketUrl throws for a null
     * environment.
     */
    @Synchronized
    fun connect() {
        val socketsExist = verificationFlowSocket != null || sdkStatsSocket != null
        if (socketsExist) {
            return
        }
        val prefetchedData =
            prefetchDataHolder.prefetchedData ?: return

        val accessToken = prefetchedData.accessToken

        val socketUrl =
            getSocketUrl(prefetchedData.config?.environment)

        // Both sockets share the URL, path, port 843, token header and websocket-only transport,
        // and differ only in namespace.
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

        // Handlers decode args[0] as JSON text, so a malformed payload throws from
        // decodeFromString inside the handler.
        verificationFlowSocket?.on(
            event = "joinRoom.completed",
            handler = { args: Array<Any?> ->
                val arg: JoinRoomCompletedData =
                    jsonBuilder.decodeFromString(args[0].toString())
                joinRoomState.value = arg
            }
        )

        verificationFlowSocket?.on(
            event = "verification.input.processed",
            handler = { args: Array<Any?> ->
                val arg: InputsData =
                    jsonBuilder.decodeFromString(args[0].toString())
                inputState.value = arg
            }
        )

        // Steps pass the id filter, then PRS and Merlin filtering, then reuse reordering, before
        // the "connected" message is built and emitted.
        verificationFlowSocket?.on(
            event = "connect",
            handler = {
                var steps = prefetchedData
                    .verificationFlowData
                    .verificationSteps
                    ?.filter(ConnectStepFilter)

                steps = prsManager.filterSteps(steps)
                steps = merlinManager.filterSteps(steps)
                steps = reUsageManager.reorderSteps(ArrayList(steps.orEmpty()))

                val inputs = prefetchedData
                    .inputs
                    .filter(ConnectInputFilter)

                val ids = steps?.map {
                    // Each id is paired with its metadata type, which sets pollingEnabled through
                    // hasPermission. Entries with a null inputId are dropped below.
                    it.inputId to it.metadata?.type
                } ?: inputs.map {
                    it.config.inputId to null
                }

                val connectMsg = jsonBuilder.encodeToString(
                    InputsSocketData(
                        pollingEnabled = false,
                        inputsData = ids.mapNotNull { (inputId, type) ->
                            Inputs(
                                inputId = inputId ?: return@mapNotNull null,
                                pollingEnabled = application.hasPermission(type),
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
            handler = { args: Array<Any?> ->
                val arg: MultiLangSupport = jsonBuilder.decodeFromString(args[0].toString())
                countriesState.value = arg
                val countries: List<Country>? = arg.localizableData?.countries
                if (!countries.isNullOrEmpty()) {
                    val diff = countries.map { it.alpha2Code }
                        .minus(countries.distinctBy { it.alpha2Code }
                            .map { it.alpha2Code }.toSet())
                    LoggerFactory.log("SocketManager diff $diff")
                }
            }
        )

        verificationFlowSocket?.on(
            event = "verification.reusage.profile",
            handler = { args: Array<Any?> ->
                val arg: ReusageProfileData =
                    jsonBuilder.decodeFromString(args[0].toString())
                reusageProfileState.value = arg
            }
        )

        // Queued analytics are sent each time the stats socket reports "connect".
        sdkStatsSocket?.on(
            event = "connect",
            handler = { args: Array<Any?> ->
                flushAnalytics()
            }
        )
        // All handlers are registered before connecting, so no early event goes unhandled.
        sdkStatsSocket?.connect()
        verificationFlowSocket?.connect()
    }

    /**
     * Sockets are disconnected and their handlers removed before the references are cleared. A
     * later connect() therefore builds new sockets and handlers.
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
     * Events queue in arrival order. They are sent at once only while the stats socket is
     * connected, otherwise on its next "connect".
     */
    fun enqueueAnalytics(event: String, analyticsData: JSONObject) {
        analyticsQueue.entries.add(
            AnalyticsQueueData(
                analyticsData,
                event
            )
        )

        flushAnalytics()
    }

    private fun flushAnalytics() {
        // The head entry is emitted before it is removed. The loop stops once the socket reports
        // disconnected, leaving the rest queued.
        while (analyticsQueue.entries.isNotEmpty() && sdkStatsSocket?.isConnected() == true) {
            val value = analyticsQueue.entries.first()
            // enqueueAnalytics only stores JSONObject data, so this cast holds for entries added
            // there.
            val json = value.data as JSONObject
            val config = prefetchDataHolder.config

            // Pretty-printed with an indent of 2, and only when showAnalyticsLogs is true.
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
         * Uses the wss scheme. Devel embeds env.name as UrlManager does, and a null environment
         * throws.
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
