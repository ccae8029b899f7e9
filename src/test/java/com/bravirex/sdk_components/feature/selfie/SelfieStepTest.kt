package com.bravirex.sdk_components.feature.selfie

import android.Manifest
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.FileImageDecoderShadow
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Selfie step: hint, camera (the in-app capture answers the shutter), preview, then the photo
 * goes to the service's media host; once it is processed the flow ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class SelfieStepTest {
    private val kit = VerificationKit(flow(patterns("biometrics" to "selfie")))

    @After
    fun tearDown() = kit.close()

    @Test
    fun photoTakenIsUploadedAndTheFlowEnds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        kit.start().begin()
        kit.await(R.id.selfieHintFragment)

        kit.click(R.id.btnActionPrimary)
        kit.await(R.id.selfieCameraFragment)
        kit.click(R.id.ivActionCapture)
        kit.await(R.id.selfiePreviewFragment)

        kit.click(R.id.ivUploadCTA)
        kit.await(R.id.verifiedFragment)
    }
}
