/*
 * Checks mappings that need no UI or network. Hand-written join-room JSON is decoded to
 * VerificationFlowResponse and passed through toVerificationFlow, and socket results go through
 * toInputs. UrlManager.resolveUrls is run over a PrefetchDataHolder for each Environment. Request
 * failures go through toMediaVerificationError, and server codes through
 * MediaVerificationError.fromCode and fromId. The JSON helpers flowResponse and patterns let each
 * test vary only the patterns or the extra top-level fields.
 */
package com.bravirex.sdk_components

import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.mappers.toInputs
import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.mappers.toVerificationFlow
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the verification steps rest on: the join-room data mapped to the flow's steps, the
 * hosts per environment, and the mapping of request failures and server codes to errors.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationRulesTest {

    /**
     * This same instance is also passed to toVerificationFlow, so the mapper works with these
     * decoding settings too.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * Only needed as an argument to toVerificationFlow; no test here asserts on appearance.
     */
    private val appearance = AppearanceData(
        false, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, true
    )

    /**
     * Every flow has two merit blocks, [national-id, passport] and [driving-license]. patterns is
     * placed inside verificationPatterns, and extra is appended after supportedCountries, so it
     * must start with a comma, as ",\"locationAccuracyParams\":{...}" does.
     */
    private fun flowResponse(patterns: String, extra: String = "") = json.decodeFromString(
        VerificationFlowResponse.serializer(),
        """{"_id":"flow-1","name":"Loan KYC",
            "verificationSteps":[["national-id","passport"],["driving-license"]],
            "verificationPatterns":{$patterns},
            "supportedCountries":["MX"] $extra}"""
    )

    /**
     * Writes all six pattern keys. The signature and both credit checks are fixed to false, so
     * only biometrics, phone and email vary. No braces are added, so a caller can append more keys
     * that start with a comma, such as high-accuracy.
     */
    private fun patterns(biometrics: String, phone: String = "none", email: String = "none") =
        """"electronic-signature-document-validation":false,"biometrics":"$biometrics",
           "phone-ownership-validation":"$phone","email-ownership-validation":"$email",
           "credit-brazilian-serasa-validation":false,"credit-colombian-transunion-validation":false"""

    @Test
    fun joinRoomFlowBecomesStepsInFlowOrder() {
        // Phone "sms+optional" and email "optional" each add an optional step; high-accuracy with
        // locationAccuracyParams yields the location step.
        val flow = flowResponse(
            patterns("voice+liveness", phone = "sms+optional", email = "optional") + ""","high-accuracy":true""",
            ""","locationAccuracyParams":{"mandatory":true,"accuracy":50.0,"timeout":30}"""
        ).toVerificationFlow(json, appearance)

        val steps = flow.verificationSteps
        assertEquals("flow-1", flow.id)
        assertTrue(steps[0] is LocationIntelligenceStep)
        // The JSON accuracy 50.0 arrives as the Float 50f.
        assertEquals(50f, (steps[0] as LocationIntelligenceStep).locationIntelligenceFlowData.accuracy)
        // One document step per merit block, in block order, with the block index as its group.
        val documents = steps.filterIsInstance<DocumentVerificationStep>()
        assertEquals(listOf(0, 1), documents.map { it.group })
        assertTrue(documents[0].acceptableDocuments[0] is NationalId)
        assertTrue(documents[0].acceptableDocuments[1] is Passport)
        assertTrue(documents[1].acceptableDocuments[0] is DrivingLicense)
        // "voice+liveness" adds the voice step first, then the selfie video.
        val biometrics = steps.filterIsInstance<BiometryUpload>()
        assertEquals(listOf(BiometryType.VOICE_LIVENESS, BiometryType.SELFIE_VIDEO), biometrics.map { it.biometryType })
        // Each biometric type carries its own input id, in the same order as the types.
        assertEquals(listOf("voice-video", "selfie-video"), biometrics.map { it.inputId })
        assertTrue((steps.single { it is SmsUpload } as SmsUpload).optional)
        val email = steps.single { it is EmailVerification } as EmailVerification
        assertTrue(email.optional)
        // No attempt limit appears in the JSON, so the 5 comes from the mapper.
        assertEquals(5, email.attemptLimit)
        // Location, two document blocks, two biometric steps, SMS, email.
        assertEquals(7, steps.size)
    }

    @Test
    fun flowWithoutOptionalPatternsHasOnlyItsDocumentsAndBiometrics() {
        // With biometrics "selfie" and phone and email "none", the steps are the two document
        // blocks plus one selfie step, which is 3.
        val steps = flowResponse(patterns("selfie")).toVerificationFlow(json, appearance).verificationSteps
        assertEquals(3, steps.size)
        // The selfie step comes after the documents and uses the input id selfie-photo.
        assertEquals("selfie-photo", steps.last().inputId)
        assertTrue(steps.none { it is EmailVerification || it is SmsUpload || it is LocationIntelligenceStep })
    }

    @Test
    fun processedInputStatusMapsToSuccessProgressOrError() {
        // Statuses 200, 100, 500 and null, each with its index as group; the null status checks
        // what a missing status becomes.
        val inputs = listOf(200, 100, 500, null).mapIndexed { index, status ->
            InputProcessedResponse(id = "input-$index", status = status, group = index)
        }.toInputs()
        // A missing status counts as ERROR, not IN_PROGRESS, just as 500 does.
        assertEquals(
            listOf(InputStatus.SUCCESS, InputStatus.IN_PROGRESS, InputStatus.ERROR, InputStatus.ERROR),
            inputs.map { it.status }
        )
        // The input's id is taken from the response's id.
        assertEquals("input-0", inputs[0].inputId)
    }

    /**
     * Only Config.environment varies; the other prefetched fields are fixed.
     */
    private fun holderFor(environment: Environment) = PrefetchDataHolder().apply {
        prefetchedData = PrefetchedData(
            "client", "flow", "token", "verification", "identity",
            Config(environment = environment), null, TokenData(emptyList(), "business", "merchant")
        )
    }

    @Test
    fun hostsFollowTheEnvironment() {
        // Production uses the bare hosts for both the API and media uploads.
        val production = UrlManager(holderFor(Environment.Production)).resolveUrls()
        assertEquals("api.getmati.com", production.baseUrl)
        assertEquals("media.getmati.com", production.uploadUrl)

        // Staging adds a stage label to both hosts.
        val staging = UrlManager(holderFor(Environment.Staging)).resolveUrls()
        assertEquals("api.stage.getmati.com", staging.baseUrl)
        assertEquals("media.stage.getmati.com", staging.uploadUrl)

        // Devel("devel-7") places its name inside the host under another domain, and it also has a
        // separate web-verification host.
        val devel = UrlManager(holderFor(Environment.Devel("devel-7"))).resolveUrls()
        assertEquals("api.devel-7.mati.io", devel.baseUrl)
        assertEquals("product.devel-7.mati.io", devel.webVerificationBaseUrl)

        // Before anything is prefetched, the default configuration (production) applies.
        assertEquals("api.getmati.com", UrlManager(PrefetchDataHolder()).resolveUrls().baseUrl)
    }

    @Test
    fun requestFailuresMapToTheirErrors() {
        // HTTP 409 maps to BLOCK.
        assertEquals(MediaVerificationError.BLOCK, RequestErrorType.fromHttpCode(409, null).toMediaVerificationError())
        // A 5xx maps to SERVER_ERROR and keeps its code, so responseCode reads 503.
        val serverError = RequestErrorType.fromHttpCode(503, null).toMediaVerificationError()
        assertEquals(MediaVerificationError.SERVER_ERROR, serverError)
        assertEquals(503, serverError.responseCode)
        // A redirect status such as 302 falls through to OTHER.
        assertEquals(MediaVerificationError.OTHER, RequestErrorType.fromHttpCode(302, null).toMediaVerificationError())
        // An unknown host is reported as no internet connection, not as a server fault.
        assertEquals(MediaVerificationError.NO_INTERNET_CONNECTION, RequestErrorType.UnknownHostError.toMediaVerificationError())
        assertEquals(MediaVerificationError.NETWORK_TIMEOUT, RequestErrorType.RequestTimeout.toMediaVerificationError())
        // The request timeout and the socket timeout stay two different errors.
        assertEquals(MediaVerificationError.NETWORK_SOCKET_TIMEOUT, RequestErrorType.RequestSocketTimeout.toMediaVerificationError())
    }

    @Test
    fun serverCodesMapToTheirErrorsAndUnknownCodesToOther() {
        // A known dotted server code maps to its own error.
        assertEquals(MediaVerificationError.CONNECTION_DATA_VPN_DETECTED, MediaVerificationError.fromCode("connectionData.vpnDetected"))
        // An unknown code, an empty id and a null code all give OTHER instead of throwing.
        assertEquals(MediaVerificationError.OTHER, MediaVerificationError.fromCode("something.new"))
        assertEquals(MediaVerificationError.OTHER, MediaVerificationError.fromId(""))
        assertEquals(MediaVerificationError.OTHER, MediaVerificationError.fromCode(null))
    }
}
