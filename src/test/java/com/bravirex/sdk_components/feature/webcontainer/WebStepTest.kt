package com.bravirex.sdk_components.feature.webcontainer

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import com.bravirex.sdk_components.WebPageShadow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Web step: the flow's web step loads its page from the service's product host; the page greets
 * the SDK, gets its handshake, and closes once the person continues, which ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebPageShadow::class])
class WebStepTest {
    private val kit = VerificationKit(
        flow(patterns()),
        """[{"inputId":"government-check","iconUri":"/government-check/icon.png","retrievingUri":"/government-check/index.html",
            "translationUri":"/government-check/translations.json","order":"after"}]"""
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun pageGreetsAndClosesAfterTheHandshake() {
        kit.start().begin()
        kit.await(R.id.verifiedFragment)
        val url = WebPageShadow.loaded.orEmpty()
        assertTrue(url, url.startsWith("https://product.getmati.com/government-check/index.html?mobile=true"))
    }
}
