package com.bravirex.sdk_components

import android.content.Intent
import android.graphics.ImageDecoder
import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.common.mappers.toVerificationFlow
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import java.io.FileDescriptor
import java.time.Duration
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder

/**
 * The verification activity as the host app starts it (SdkStartUpProvider builds the SDK's
 * modules when it is created), with a prefetched verification of the given [steps] (staging
 * environment), and the SDK's own HTTP client sent to a MockWebServer: its requests keep their
 * paths, bodies and headers, and the host they were addressed to travels as X-Original-Host.
 * Each upload the server answers is followed by the socket result [socketResult] gives for it.
 */
internal class SdkScreenKit(
    private val steps: List<VerificationStep>,
    private val inputs: List<Input> = emptyList(),
    private val answer: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(200).setBody("{}") },
    private val socketResult: (RecordedRequest) -> InputProcessedResponse? = { null },
) {
    val requests = LinkedBlockingQueue<RecordedRequest>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val response = answer(request)
                socketResult(request)?.let { result ->
                    Thread {
                        // Cleared first, so an equal result of an earlier request is seen again.
                        val inputState = DependencyProvider.appModule?.socketManager?.value?.inputState
                        inputState?.value = null
                        Thread.sleep(200)
                        inputState?.value = result
                    }.start()
                }
                return response
            }
        }
        start()
    }

    lateinit var activity: VerificationActivity

    val navController: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The screen the nav host shows now. */
    val screen: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    fun launch(): SdkScreenKit {
        // What the system does at process start: the manifest's start-up provider is attached to
        // the application (ActivityThread gives an in-package provider the Application itself).
        SdkStartUpProvider().attachInfo(
            RuntimeEnvironment.getApplication(),
            ProviderInfo().apply { authority = "com.obvaza.app.SdkStartUpProvider" }
        )
        val holder = DependencyProvider.prefetchDataHolder
        holder.prefetchedData = PrefetchedData(
            "client", "flow", "token", VERIFICATION_ID, "identity",
            Config(environment = Environment.Staging), null, TokenData(emptyList(), "business", "merchant")
        )
        holder.setVerificationFlow(VerificationFlow.withVerificationSteps(baseFlow(), steps))
        holder.setInitialInputs(inputs)
        holder.setWebContainerConfig(emptyList())
        val intent = Intent(RuntimeEnvironment.getApplication(), VerificationActivity::class.java)
        val controller = Robolectric.buildActivity(VerificationActivity::class.java, intent).create()
        val client = DependencyProvider.apiModule!!.getHttpClient()
        client.plugin(HttpSend).intercept { request ->
            request.headers.append("X-Original-Host", request.url.host)
            request.url.protocol = URLProtocol.HTTP
            request.url.host = server.hostName
            request.url.port = server.port
            execute(request)
        }
        activity = controller.start().postCreate(null).resume().visible().get()
        settle()
        return this
    }

    /** Opens a screen as the SDK's navigation does. */
    fun open(destination: MetamapDestination) {
        activity.navigation.value.navigateTo(destination)
        settle()
    }

    /**
     * Runs the main looper until [until] holds (or 10 s pass); its clock moves on with the real
     * one, so frames (view posts) and short delays run.
     */
    fun settle(timeoutMillis: Long = 10_000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    /** Lets [seconds] of the main looper's clock pass (timers on the main thread fire). */
    fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle { true }
    }

    /** The next request that reached the server, skipping the ones [skip] accepts. */
    fun nextRequest(skip: (RecordedRequest) -> Boolean = { false }): RecordedRequest {
        var found: RecordedRequest? = null
        settle {
            while (found == null) {
                val request = requests.poll() ?: break
                if (!skip(request)) found = request
            }
            found != null
        }
        return found ?: throw AssertionError("no request reached the server")
    }

    /** Whether the destination [id] is shown: current, and its screen resumed with its view. */
    fun showing(id: Int) = settle {
        navController.currentDestination?.id == id && screen?.isResumed == true && screen?.view != null
    }

    /** A view of the screen shown now. */
    fun <T : View> view(id: Int): T = screen!!.requireView().findViewById(id)

    fun close() {
        if (::activity.isInitialized) activity.finish()
        settle { true }
        // The SDK clears its data when its activity is destroyed, which finish() alone doesn't do here.
        DependencyProvider.prefetchDataHolder.clear()
        server.shutdown()
    }

    companion object {
        const val VERIFICATION_ID = "verification-1"

        fun processed(inputId: String, errorCode: String? = null, group: Int? = null) = InputProcessedResponse(
            id = inputId,
            group = group,
            status = if (errorCode == null) 200 else 400,
            data = InputProcessedData(inputId = inputId),
            error = errorCode?.let { InputProcessedError(code = it) }
        )

        private fun baseFlow(): VerificationFlow {
            val json = Json { isLenient = true; ignoreUnknownKeys = true }
            return json.decodeFromString(
                VerificationFlowResponse.serializer(),
                """{"_id":"flow-1","name":"Loan KYC","verificationSteps":[["national-id"]],
                    "verificationPatterns":{"biometrics":"selfie","phone-ownership-validation":"none",
                    "email-ownership-validation":"none","electronic-signature-document-validation":false,
                    "credit-brazilian-serasa-validation":false,"credit-colombian-transunion-validation":false},
                    "supportedCountries":["MX","BR"]}"""
            ).toVerificationFlow(json, AppearanceData(false, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, true))
        }
    }
}

/**
 * Robolectric's legacy ImageDecoder shadow decodes streams but not file descriptors, which is how
 * ImageView.setImageURI opens a file:// photo on API 28+. This reads the descriptor as a stream.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder {
            val fromStream = ImageDecoder::class.java.getDeclaredMethod(
                "nCreate", InputStream::class.java, ByteArray::class.java, Boolean::class.javaPrimitiveType, ImageDecoder.Source::class.java
            ).apply { isAccessible = true }
            return fromStream.invoke(null, FileInputStream(fd), ByteArray(8192), preferAnimation, source) as ImageDecoder
        }
    }
}
