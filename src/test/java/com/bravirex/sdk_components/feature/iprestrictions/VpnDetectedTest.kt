/*
 * Sets up a flow whose only listed input is a connection-data error, then opens the destination
 * the navigation derives for it. The flow's single step is an SMS step, so the VPN screen is
 * reached only through connectionDestination and not through the steps.
 */
package com.bravirex.sdk_components.feature.iprestrictions

import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * VPN check: a connection-data input that the server marked "VPN detected" (optional) opens the
 * VPN screen with skip and without close; skip goes on to the start screen.
 */
@RunWith(RobolectricTestRunner::class)
class VpnDetectedTest {
    /**
     * Status ERROR with the code connectionData.vpnDetected. The true flag in InputError is the
     * case that shows skip and hides close, as checked below.
     */
    private val vpnInput = Input(
        "connection-data", InputStatus.ERROR, null, null, InputError("connectionData.vpnDetected", true, null)
    )
    private val kit = SdkScreenKit(steps = listOf(SmsUpload(false)), inputs = listOf(vpnInput))

    @After
    fun tearDown() = kit.close()

    @Test
    fun optionalVpnErrorShowsTheScreenWhoseSkipGoesToTheStartScreen() {
        kit.launch()
        // connectionDestination is read with !!, so these inputs must produce a non-null
        // destination.
        kit.open(kit.activity.navigation.value.connectionDestination!!)
        assertTrue(kit.showing(R.id.vpnDetectedFragment))
        assertEquals(View.VISIBLE, kit.activity.findViewById<View>(R.id.btnActionSkip).visibility)
        assertEquals(View.GONE, kit.activity.findViewById<View>(R.id.btnActionClose).visibility)

        kit.activity.findViewById<View>(R.id.btnActionSkip).performClick()
        // Skip leads to the start screen, not into the SMS step.
        assertTrue(kit.showing(R.id.startVerificationFragment))
    }
}
