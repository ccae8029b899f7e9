/*
 * Drives the document step from its preview screen with SdkScreenKit, running with
 * FileImageDecoderShadow installed through @Config. It skips the camera by writing a small JPEG
 * where the camera screen would leave one. The flow is a proof-of-residency step for Mexico
 * followed by an SMS step. The test checks the multipart upload's path, host header and form
 * fields, then that the phone input screen shows.
 */
package com.bravirex.sdk_components.feature.document

import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.FileImageDecoderShadow
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import android.graphics.Bitmap
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Document step: the preview of a taken page uploads it to the media host as the front page of
 * its document type and country; once the socket reports
 * the document processed, the next step (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class DocumentStepTest {
    private val mexico = Country(code = "MX", name = "Mexico", priority = 52, eKyc = false)
    private val residency = ProofOfResidency(country = mexico)
    /**
     * The document step holds only the residency document in group 0, with input name
     * document-photo. The socket answer uses the same name and group 0, so the two must change
     * together.
     */
    private val kit = SdkScreenKit(
        steps = listOf(DocumentVerificationStep(mutableListOf(residency), 0, false, "document-photo"), SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("document-photo", group = 0) }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun pagePreviewedIsUploadedAsTheFrontAndThePhoneStepFollows() {
        kit.launch()
        // The flow is started at its first step, the document step, before the preview is opened
        // directly.
        kit.activity.navigation.value.startFirstStep()
        // The page as the camera screen hands it on: a JPEG in the SDK's data folder.
        val page = File(AppFileManager.getDataDir(kit.activity), "page.jpg")
        // A 64 by 48 ARGB bitmap compressed as JPEG at quality 90; its size only needs to make a
        // readable file.
        page.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Page 1 of the residency document in group 0, with the file's path given for both path
        // arguments. Page 1 is why the upload's pageId is expected to be front.
        kit.open(DocumentPreviewFragment.createDestination(DocPageStep<ProofOfResidency>(DocPage(residency, 1), 0, page.path, page.path), true, false))
        assertTrue(kit.showing(R.id.documentPreviewFragment))

        kit.advance(1) // one tap a second
        kit.view<View>(R.id.ivUploadCTA).performClick()
        val upload = kit.nextRequest()
        assertEquals("/file", upload.path)
        // The upload reaches the mock server, and the media host it was addressed to is carried in
        // X-Original-Host; the expected value is the stage media host.
        assertEquals("media.stage.getmati.com", upload.getHeader("X-Original-Host"))
        val body = upload.body.readUtf8()
        // Each field's name and value are checked with separate contains calls, so field order in
        // the multipart body does not matter.
        assertTrue(body.contains("name=documentType") && body.contains("proof-of-residency"))
        assertTrue(body.contains("name=country") && body.contains("MX"))
        assertTrue(body.contains("name=pageId") && body.contains("front"))
        // The phone screen belongs to the SMS step that follows the document step in the steps
        // list.
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
