/*
 * Opens the start screen directly through the status destination and checks that its primary
 * button moves on to the first step in the kit's list, the phone input.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Start screen: for a flow without a location step, continue opens the flow's first step.
 */
@RunWith(RobolectricTestRunner::class)
class StartVerificationTest {
    /**
     * No socketResult is given; the test ends on the phone screen before anything is sent.
     */
    private val kit = SdkScreenKit(steps = listOf(SmsUpload(false), EmailVerification(false, 5, 30)))

    @After
    fun tearDown() = kit.close()

    @Test
    fun continueOpensTheFirstStep() {
        kit.launch()
        // createStatusDestination(false) leads to startVerificationFragment here, without running
        // startFirstStep.
        kit.open(kit.activity.navigation.value.destinationFactory.createStatusDestination(false))
        assertTrue(kit.showing(R.id.startVerificationFragment))

        kit.activity.findViewById<View>(R.id.btnActionPrimary).performClick()
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
