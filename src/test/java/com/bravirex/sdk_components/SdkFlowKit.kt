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
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.MockWebServer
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

    /** The host app's metadata that points the SDK at [vendorServer]. */
    fun develMetadata(): Metadata = Metadata.Builder()
        .additionalData(Metadata.ENV_KEY, "devel-t5")
        .additionalData("registryUuid", "uuid-7")
        .build()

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
