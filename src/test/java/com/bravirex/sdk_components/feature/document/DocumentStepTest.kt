package com.bravirex.sdk_components.feature.document

import android.Manifest
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.FileImageDecoderShadow
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.feature.document.fragment.DocumentCameraFragment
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
 * Document step: the camera (the CameraX stand-in) takes the page, the preview's upload sends it
 * to the media host as the front page of its document type and country; once the socket reports
 * the document processed, the next step (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class DocumentStepTest {
    private val mexico = Country(code = "MX", name = "Mexico", priority = 52, eKyc = false)
    private val residency = ProofOfResidency(country = mexico)
    private val kit = SdkScreenKit(
        steps = listOf(DocumentVerificationStep(mutableListOf(residency), 0, false, "document-photo"), SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("document-photo", group = 0) }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun pageTakenIsUploadedAsTheFrontAndThePhoneStepFollows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        kit.open(DocumentCameraFragment.createDestination(DocPage(residency, 1), 0, false))
        assertTrue(kit.showing(R.id.documentCameraFragment))

        kit.activity.findViewById<View>(R.id.ivActionCaptureImage).performClick()
        assertTrue(kit.showing(R.id.documentPreviewFragment))

        kit.activity.findViewById<View>(R.id.ivUploadCTA).performClick()
        val upload = kit.nextRequest()
        assertEquals("/file", upload.path)
        assertEquals("media.stage.getmati.com", upload.getHeader("X-Original-Host"))
        val body = upload.body.readUtf8()
        assertTrue(body.contains("name=documentType") && body.contains("proof-of-residency"))
        assertTrue(body.contains("name=country") && body.contains("MX"))
        assertTrue(body.contains("name=pageId") && body.contains("front"))
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
