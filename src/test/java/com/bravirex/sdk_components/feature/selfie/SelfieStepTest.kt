/*
 * Walks the selfie step through hint, camera and preview with one SdkScreenKit, then checks the
 * navigation and the multipart upload. No camera app runs. The test waits for the SDK's
 * activity-for-result request and writes a JPEG into the file the camera fragment prepared. It
 * then delivers RESULT_OK for that intent so the fragment carries on. FileImageDecoderShadow is
 * installed for the whole class. The socket answer marks selfie-photo processed so the flow can
 * reach the phone step.
 */
package com.bravirex.sdk_components.feature.selfie

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.FileImageDecoderShadow
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import java.io.File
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
 * Selfie step: hint, camera (the device camera app answers the shutter), preview, then the upload
 * of the photo to the media host; once the socket reports the selfie processed, the next step
 * (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class SelfieStepTest {
    /**
     * BiometryUpload is first so startFirstStep opens the selfie hint; SmsUpload is second so the
     * phone input is the screen that follows the upload.
     */
    private val kit = SdkScreenKit(
        steps = listOf(BiometryUpload(BiometryType.SELFIE, "selfie-photo"), SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("selfie-photo") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun photoTakenIsUploadedAndThePhoneStepFollows() {
        // The permission is granted before launch, so no permission request stands between the
        // hint and the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.selfieHintFragment))

        kit.activity.findViewById<View>(R.id.btnActionPrimary).performClick()
        assertTrue(kit.showing(R.id.selfieCameraFragment))
        kit.activity.findViewById<View>(R.id.ivActionCapture).performClick()
        // The capture does not start the camera intent at once, so the test waits until an
        // activity-for-result request is recorded before taking it.
        kit.settle { shadowOf(kit.activity).peekNextStartedActivityForResult() != null }
        val cameraApp = shadowOf(kit.activity).nextStartedActivityForResult
        // The camera app writes its photo where the SDK asked.
        val photo = File((kit.screen as SelfieCameraFragment).latestTmpUri!!.path!!)
        // A 64×48 JPEG at quality 90 gives the preview and upload real image content; its pixels
        // are never checked.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data, so the fragment has to read the photo from latestTmpUri, the
        // file written above.
        shadowOf(kit.activity).receiveResult(cameraApp.intent, Activity.RESULT_OK, null)
        assertTrue(kit.showing(R.id.selfiePreviewFragment))

        kit.activity.findViewById<View>(R.id.ivUploadCTA).performClick()
        val upload = kit.nextRequest()
        assertEquals("/file", upload.path)
        // The request reaches the kit's server at /file, and this header names the media host it
        // was addressed to.
        assertEquals("media.stage.getmati.com", upload.getHeader("X-Original-Host"))
        val body = upload.body.readUtf8()
        // The multipart body must hold a verificationId part with the kit's id and mention selfie
        // somewhere.
        assertTrue(body.contains("name=verificationId") && body.contains(SdkScreenKit.VERIFICATION_ID))
        assertTrue(body.contains("selfie"))
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
