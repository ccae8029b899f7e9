package com.bravirex.sdk_components.feature.liveness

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
 * Video liveness step: hint, the recording (the stand-in camera) started and stopped, its preview,
 * then the video goes to the service's media host; once it is processed the flow ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InternalStorageShadow::class])
class VideoLivenessStepTest {
    private val kit = VerificationKit(flow(patterns("biometrics" to "liveness")))

    @After
    fun tearDown() = kit.close()

    @Test
    fun videoRecordedIsUploadedAndTheFlowEnds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        kit.start().begin()
        kit.await(R.id.videoLivenessHint)

        kit.click(R.id.btnActionPrimary)
        kit.await(R.id.livenessFragment)
        // The record button works once the camera's preview runs.
        assertTrue(kit.settle { kit.view<View>(R.id.ivActionPrimary).hasOnClickListeners() })
        kit.click(R.id.ivActionPrimary)
        assertTrue(kit.settle { kit.view<View>(R.id.recordButton).isShown })
        kit.click(R.id.recordButton)
        kit.await(R.id.livenessPreviewFragment)

        kit.click(R.id.ivUpload)
        kit.await(R.id.verifiedFragment)
    }
}
