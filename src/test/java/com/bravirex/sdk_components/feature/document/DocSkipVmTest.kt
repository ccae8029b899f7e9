/*
 * Runs DocSkipVm against SdkScreenKit's mock server. For each case it builds a new view model from
 * the repository and prefetch holder that the launched kit placed in DependencyProvider. Each call
 * is followed by reading the next request the server got, checking its method, path and body, then
 * waiting through kit.settle for the view model's state. tearDown closes the kit after the test.
 */
package com.bravirex.sdk_components.feature.document

import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Skipping and omitting a document step: a custom document is skipped under its own input, any
 * other document under document-photo, with the document id and group as reason; omitting always
 * names the document input; a refused request becomes the screen's error.
 */
@RunWith(RobolectricTestRunner::class)
class DocSkipVmTest {
    /**
     * The answer is chosen by path. Only custom-document-photo gets 409 with an empty JSON body,
     * which the last case expects as a BLOCK error; every other path gets 200.
     */
    private val kit = SdkScreenKit(
        steps = listOf(SmsUpload(false)),
        answer = { request ->
            if (request.path!!.contains("custom-document-photo")) MockResponse().setResponseCode(409).setBody("{}")
            else MockResponse().setResponseCode(200).setBody("{}")
        },
        socketResult = { SdkScreenKit.processed("document-photo") }
    )

    @After
    fun tearDown() = kit.close()

    /**
     * repoModule is read with !!, so vm() is called only after kit.launch(). A new instance per
     * case keeps each state check from seeing the previous case's SkipSuccess.
     */
    private fun vm() = DocSkipVm(DependencyProvider.repoModule!!.docHintRepository.value, DependencyProvider.prefetchDataHolder)

    @Test
    fun skipAndOmitNameTheirInputsAndRefusalIsAnError() {
        kit.launch()
        val base = "/verifications/${SdkScreenKit.VERIFICATION_ID}/inputs"

        val skip = vm()
        skip.skip(documentGroup = 1, documentId = "national-id")
        val skipRequest = kit.nextRequest()
        assertEquals("PUT", skipRequest.method)
        assertEquals("$base/document-photo/skip", skipRequest.path)
        val skipBody = skipRequest.body.readUtf8()
        // The body must hold both the document id and the group number 1 passed to skip.
        assertTrue(skipBody, skipBody.contains("national-id") && skipBody.contains("1"))
        assertTrue(kit.settle { skip.state.value == DocSkipVm.State.SkipSuccess })

        val omit = vm()
        // Omitting a custom document still goes to document-photo with document-verification in
        // the body. Only skip switches the path by the id.
        omit.omit(documentGroup = 0, documentId = "custom-utility-bill")
        val omitRequest = kit.nextRequest()
        assertEquals("$base/document-photo/skip", omitRequest.path)
        val omitBody = omitRequest.body.readUtf8()
        assertTrue(omitBody, omitBody.contains("document-verification") && omitBody.contains("custom-utility-bill"))
        assertTrue(kit.settle { omit.state.value == DocSkipVm.State.SkipSuccess })

        val custom = vm()
        custom.skip(documentGroup = 0, documentId = "custom-utility-bill")
        // Skip with that same custom id goes to custom-document-photo, which the kit answers with
        // 409.
        assertEquals("$base/custom-document-photo/skip", kit.nextRequest().path)
        assertTrue(kit.settle { custom.state.value is DocSkipVm.State.Error })
        // The 409 reaches the screen as MediaVerificationError.BLOCK.
        assertEquals(MediaVerificationError.BLOCK, (custom.state.value as DocSkipVm.State.Error).error.type)
    }
}
