package com.bravirex.sdk_components.feature.iprestrictions

import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * IP check: the service finds the phone's address behind a VPN, so the VPN screen opens instead of
 * the start screen (an optional check: skip, no close); trying again while the VPN is on is
 * refused again, and skip goes on to the start screen.
 */
@RunWith(RobolectricTestRunner::class)
class VpnDetectedTest {
    private val kit = VerificationKit(
        flow(patterns("ip-validation" to "restriction-allow", "phone-ownership-validation" to "sms"),
            ""","ipValidation":{"allowedRegions":[{"country":"MX"}]}""")
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun vpnIsFoundAgainOnRetryAndSkipGoesToTheStartScreen() {
        kit.vendor.network("127.", "MX", true)
        kit.start(R.id.vpnDetectedFragment)
        assertEquals(View.VISIBLE, kit.view<View>(R.id.btnActionSkip).visibility)
        assertEquals(View.GONE, kit.view<View>(R.id.btnActionClose).visibility)

        kit.click(R.id.btnActionTryAgain)
        assertTrue(kit.settle { kit.view<View>(R.id.btnActionSkip).isEnabled && kit.view<View>(R.id.btnActionTryAgain).isShown })
        kit.await(R.id.vpnDetectedFragment)

        kit.click(R.id.btnActionSkip)
        kit.await(R.id.startVerificationFragment)
    }
}
