package com.bravirex.sdk_components.feature.voice_liveness

import android.Manifest
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.InternalStorageShadow
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Voice liveness step: the screen shows the digits the service gave the verification to read
 * aloud; the recording goes to the media host, and the flow's video liveness step follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InternalStorageShadow::class])
class VoiceLivenessStepTest {
    private val kit = VerificationKit(flow(patterns("biometrics" to "voice+liveness")))

    @After
    fun tearDown() = kit.close()

    @Test
    fun digitsReadAloudAreRecordedAndUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        kit.start().begin()
        kit.await(R.id.voiceLivenessHint)

        kit.click(R.id.btnActionPrimary)
        kit.await(R.id.voiceLivenessFragment)
        // The record button works once the camera's preview runs.
        assertTrue(kit.settle { kit.view<View>(R.id.ivActionPrimary).hasOnClickListeners() })
        kit.click(R.id.ivActionPrimary)
        assertTrue(kit.settle { kit.view<View>(R.id.recordButton).isShown })
        kit.click(R.id.recordButton)
        kit.await(R.id.videoLivenessHint)
    }
}
