package com.bravirex.sdk_components.feature.voice_liveness

import android.Manifest
import android.view.View
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.core.DependencyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Voice liveness step: the digits the verification gave are shown to be read aloud, the recording
 * (CameraX stand-in) goes straight to the upload as the voice video; once the socket reports it
 * processed, the next step (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceLivenessStepTest {
    private val kit = SdkScreenKit(
        steps = listOf(BiometryUpload(BiometryType.VOICE_LIVENESS, "voice-video"), SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("voice-video") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun digitsAreShownAndTheRecordingIsUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        kit.launch()
        DependencyProvider.repoModule!!.biometricRuntimeRepo.value.token = "38-51-07"
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.voiceLivenessHint))
        assertEquals("38 - 51 - 07", kit.activity.findViewById<TextView>(R.id.tvLivenessNumbers).text.toString())
        kit.activity.findViewById<View>(R.id.btnActionPrimary).performClick()
        assertTrue(kit.showing(R.id.voiceLivenessFragment))
        assertEquals("38 - 51 - 07", kit.activity.findViewById<TextView>(R.id.tvDigits).text.toString())

        val start = kit.activity.findViewById<View>(R.id.ivActionPrimary)
        assertTrue(kit.settle { start.isEnabled })
        start.performClick()
        val stop = kit.activity.findViewById<View>(R.id.recordButton)
        assertTrue(kit.settle { stop.visibility == View.VISIBLE })
        stop.performClick()

        val upload = kit.nextRequest()
        assertEquals("/file", upload.path)
        val body = upload.body.readUtf8()
        assertTrue(body.contains("name=inputId") && body.contains("voice-video"))
        assertTrue(body.contains(SdkScreenKit.VERIFICATION_ID))
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
