package com.bravirex.sdk_components.feature.liveness

import android.Manifest
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.FileImageDecoderShadow
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Video liveness step: hint, recording (the CameraX stand-in records), preview, then the video is
 * uploaded to the media host as the selfie video; once the socket reports it processed, the next
 * step (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class VideoLivenessStepTest {
    private val kit = SdkScreenKit(
        steps = listOf(BiometryUpload(BiometryType.SELFIE_VIDEO, "selfie-video"), SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("selfie-video") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun recordedVideoIsUploadedAndThePhoneStepFollows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.videoLivenessHint))
        kit.activity.findViewById<View>(R.id.btnActionPrimary).performClick()
        assertTrue(kit.showing(R.id.livenessFragment))

        val start = kit.activity.findViewById<View>(R.id.ivActionPrimary)
        assertTrue(kit.settle { start.isEnabled })
        start.performClick()
        val stop = kit.activity.findViewById<View>(R.id.recordButton)
        assertTrue(kit.settle { stop.visibility == View.VISIBLE })
        stop.performClick()
        assertTrue(kit.showing(R.id.livenessPreviewFragment))

        kit.activity.findViewById<View>(R.id.ivUpload).performClick()
        val upload = kit.nextRequest()
        assertEquals("/file", upload.path)
        assertEquals("media.stage.getmati.com", upload.getHeader("X-Original-Host"))
        val body = upload.body.readUtf8()
        assertTrue(body.contains("name=inputId") && body.contains("selfie-video"))
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
