package com.bravirex.metamap_sdk

import android.app.Activity
import android.os.Looper
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The host app's verify button: a click starts VerificationActivity with the app's client id,
 * flow id and metadata, or says the params are missing.
 */
@RunWith(RobolectricTestRunner::class)
class MetamapButtonTest {

    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val button = MetamapButton(host).also { host.setContentView(it) }

    private fun click() {
        // The button ignores clicks within a second of the last one (and of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button.performClick()
    }

    @Test
    fun clickStartsTheFlowWithTheHostAppsParams() {
        button.setParams(
            host, "client-1", "flow-1",
            Metadata.Builder().additionalData("registryUuid", "uuid-7").additionalData("id", 42).build()
        )
        click()

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(VerificationActivity::class.java.name, started.intent.component?.className)
        assertEquals(MetamapSdk.DEFAULT_REQUEST_CODE, started.requestCode)
        assertEquals("client-1", started.intent.getStringExtra("ARG_CLIENT_ID"))
        assertEquals("flow-1", started.intent.getStringExtra("ARG_FLOW_ID"))
        val config = (started.intent.getParcelableExtra<MetadataProxy>("ARG_METADATA"))!!.config
        assertEquals("uuid-7", config.additionalDataJson!!.getString("registryUuid"))
        assertEquals(42, config.additionalDataJson!!.getInt("id"))
    }

    @Test
    fun clickWithoutParamsStartsNothing() {
        click()
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("Params are not set.", ShadowToast.getTextOfLatestToast())
    }
}
