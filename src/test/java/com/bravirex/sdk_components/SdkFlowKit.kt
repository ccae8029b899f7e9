package com.bravirex.sdk_components

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.bravirex.sdk_components.common.mappers.toVerificationFlow
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse
import kotlinx.serialization.json.Json
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the verification flow as a host app does (MetamapSdk's intent from the host's activity)
 * and settles the main looper while the SDK's calls run on other threads.
 */
internal object SdkFlowKit {

    fun launch(clientId: String = "client-t5", flowId: String? = "flow-t5", metadata: Metadata? = null): VerificationActivity {
        // The system creates the manifest's providers with the application at the process start;
        // Robolectric leaves it to the test.
        SdkStartUpProvider().attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply {
            authority = "com.obvaza.app.SdkStartUpProvider"
            name = SdkStartUpProvider::class.java.name
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = MetamapSdk.createFlowIntent(host, clientId, flowId, metadata, null, null)
        return Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
    }

    /**
     * The vendor's server on this machine: HTTPS on 443 (the SDK always calls https) under the
     * host of the "devel-t5" environment, which the tests' hosts file sends here. The SDK's client
     * trusts its certificate through the test JVM's trust store (app/pom.xml).
     */
    fun vendorServer(): MockWebServer {
        val password = "changeit".toCharArray()
        val file = File(SdkFlowKit::class.java.getResource("/sdk-tls.p12")!!.toURI())
        val keyStore = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        return MockWebServer().apply {
            useHttps(tls.socketFactory, false)
            start(InetAddress.getByName("127.0.0.1"), 443)
        }
    }

    /**
     * The vendor's API and socket room on [vendorServer]: the token, the created verification,
     * and a socket.io (engine.io 4) server on the same host that answers the client's
     * "connected" with [roomEvent] and records what the client emits.
     */
    fun vendorFlow(roomEvent: String, emitted: MutableList<String>): MockWebServer = vendorServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                emitted += "REQ $path"
                return when {
                    path.startsWith("/oauth/token") -> json("""{"access_token":"access-1","id_token":"h.${idToken()}.s"}""")
                    path.startsWith("/verifications") -> json("""{"id":"verification-9","identity":"identity-3","inputs":[]}""")
                    path.startsWith("/ws/socket.io/") -> MockResponse().withWebSocketUpgrade(SocketIoRoom(roomEvent, emitted))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    /** Closes the flow's sockets as the SDK does when its activity finishes, then the server. */
    fun stop(server: MockWebServer) {
        DependencyProvider.appModule?.socketManager?.value?.disconnect()
        // A socket the client has dropped without its closing frame keeps the server's queue
        // busy; the server is stopped anyway.
        runCatching { server.shutdown() }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun idToken() = java.util.Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"_id":"merchant-1","businessName":"Obvaza","tags":[]}""".toByteArray())

    private class SocketIoRoom(private val roomEvent: String, private val emitted: MutableList<String>) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("""0{"sid":"engine-1","upgrades":[],"pingInterval":25000,"pingTimeout":60000,"maxPayload":1000000}""")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            emitted += "FAIL $t"
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            emitted += "MSG $text"
            when {
                // A namespace's connect is accepted.
                text.startsWith("40") -> webSocket.send(text.substringBefore(",") + """,{"sid":"socket-1"}""")
                text.startsWith("42") -> {
                    if (text.startsWith("""42/verification-flow,["connected"""")) webSocket.send("42/verification-flow,$roomEvent")
                }
            }
        }
    }

    /** The host app's metadata that points the SDK at [vendorServer]. */
    fun develMetadata(): Metadata = Metadata.Builder()
        .additionalData(Metadata.ENV_KEY, "devel-t5")
        .additionalData("registryUuid", "uuid-7")
        .build()

    /** What the prefetch screen holds once the room was joined: the token's data and the flow. */
    fun prefetched() {
        val json = Json { ignoreUnknownKeys = true; isLenient = true }
        val holder = DependencyProvider.prefetchDataHolder
        holder.prefetchedData = PrefetchedData(
            "client-t5", "flow-t5", "token", "verification-9", "identity-3",
            Config(), emptyList(), TokenData(emptyList(), "Obvaza", "merchant")
        )
        val flow = json.decodeFromString(
            VerificationFlowResponse.serializer(),
            """{"_id":"flow-t5","name":"KYC","verificationSteps":[["national-id"]],
                "verificationPatterns":{"biometrics":"selfie","phone-ownership-validation":"none",
                "email-ownership-validation":"none","electronic-signature-document-validation":false,
                "credit-brazilian-serasa-validation":false,"credit-colombian-transunion-validation":false},
                "supportedCountries":["MX"]}"""
        ).toVerificationFlow(json, AppearanceData(false, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, true))
        holder.setVerificationFlow(flow)
        holder.setInitialInputs(emptyList())
        holder.setWebContainerConfig(emptyList())
    }

    fun settle(until: () -> Boolean = { false }, millis: Long = 5_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the flow's NavHost shows. */
    fun VerificationActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
