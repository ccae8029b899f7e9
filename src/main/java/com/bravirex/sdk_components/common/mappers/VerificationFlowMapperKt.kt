/*
 * Converts a join-room verification-flow response into the VerificationFlow model used by the SDK,
 * turning its pattern flags and document groups into an ordered list of steps. The steps are
 * appended in a fixed sequence: location, one document step per group, biometrics, SMS, email,
 * e-signature, consent and video KYC. Custom documents are read by decoding their entry in
 * customDocumentConfig through the supplied Json instance. Missing top-level values fall back to
 * defaults, and the caller's appearanceData is passed through unchanged.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VerificationPatterns
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.common.models.socket.response.join_room.CustomDocumentResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

internal fun VerificationFlowResponse.toVerificationFlow(
    json: Json,
    appearanceData: AppearanceData
): VerificationFlow {
    // Collects the steps in the order they will appear in the flow, so the sequence of the blocks
    // below decides the step order.
    val stepsList =
        mutableListOf<VerificationStep>()

    val verificationPatterns = verificationPatternsResponse

    // The location step is added only when the pattern is on and locationAccuracyParams is
    // present.
    if (verificationPatterns?.isHighAccuracyLocationValidation == true) {
        locationIntelligenceFlowMetadata?.let {
            val locationIntelligence = locationIntelligenceFlowMetadata.let {
                LocationIntelligenceFlowData(
                    isMandatory = it.isLocationFlowMandatory,
                    accuracy = it.locationAccuracy,
                    locationTimeOut = it.timeOutInSeconds
                )
            }
            // When locationIntelligenceFlowMetadata is null, no location step is added even if the
            // pattern is on.
            stepsList.add(LocationIntelligenceStep(locationIntelligence))
        }
    }

    // Holds one list of parsed documents per group in verificationSteps, at the same position as
    // that group.
    val indexToDocArray = arrayListOf<List<Document>>()

    // Each entry of verificationSteps is a group of document ids. Every id in a group is mapped to
    // a Document model.
    this.verificationSteps?.forEachIndexed { index, list ->
        val tempList = mutableListOf<Document>()
        list.forEach { document ->
            val doc = when (document) {
                "proof-of-residency" -> ProofOfResidency()
                "national-id" -> NationalId()
                "driving-license" -> DrivingLicense()
                "passport" -> Passport()
                else -> {
                    // Any id outside the four fixed ones must start with "custom-" and needs a
                    // config map. Otherwise the whole mapping fails with IllegalArgumentException,
                    // including for an unknown id in any group.
                    val customDocumentConfig = this.customDocumentConfig
                    if (document.startsWith("custom-") && customDocumentConfig != null) {
                        val customDoc = customDocumentConfig[document]
                        // The config entry is turned into text and parsed again, so it can be
                        // decoded as a typed CustomDocumentResponse.
                        val customDocument = json.decodeFromJsonElement<CustomDocumentResponse>(
                            json.parseToJsonElement(customDoc.toString())
                        )
                        // The front hint image is always listed first, and the back image follows
                        // only when one is present. This gives one or two URLs.
                        val list = arrayListOf<String>(
                            customDocument.hintImages.front.publicUrl
                        )
                        if (customDocument.hintImages.back != null)
                            list.add(customDocument.hintImages.back.publicUrl)

                        CustomDoc(
                            customDocument.id,
                            customDocument.name,
                            customDocument.description,
                            customDocument.skippable,
                            list,
                            pages = customDocument.pages,
                            singleFile = customDocument.singleFile,
                            country = null,
                            region = null
                        )
                    } else throw IllegalArgumentException("Unhandled document id")
                }
            }
            tempList.add(doc)
        }
        // The index grows by one on each call, so this insert always lands at the end and keeps
        // the group numbers matching their position.
        indexToDocArray.add(index, tempList)
    }

    // Each group becomes one DocumentVerificationStep, and its group number is its position in
    // verificationSteps.
    indexToDocArray.forEachIndexed { index, list ->
        val isCustomDoc = list.none { document -> document !is CustomDoc }

        val inputIdType =
            if (isCustomDoc) InputIdType.CUSTOM_DOCUMENT_PHOTO else InputIdType.DOCUMENT_PHOTO

        // A null tags list counts as not having the tag.
        val canSkipDocVerification =
            (tags?.contains("can-skip-document-verification")) ?: false

        stepsList.add(
            DocumentVerificationStep(
                acceptableDocuments = list.toMutableList(),
                group = index,
                isMeritBlockOmitable = inputIdType != InputIdType.CUSTOM_DOCUMENT_PHOTO && canSkipDocVerification,
                inputId = inputIdType.inputId
            )
        )
    }

    // Any other biometrics value, or null patterns, adds no biometry step.
    when (verificationPatterns?.biometrics) {
        "selfie" ->
            stepsList.add(
                BiometryUpload(
                    biometryType = BiometryType.SELFIE,
                    inputId = InputIdType.SELFIE_PHOTO.inputId
                )
            )
        "liveness" ->
            stepsList.add(
                BiometryUpload(
                    biometryType = BiometryType.SELFIE_VIDEO,
                    inputId = InputIdType.SELFIE_VIDEO.inputId
                )
            )
        "voice+liveness" -> {
            // "voice+liveness" adds two steps, with the voice liveness step before the selfie
            // video step.
            stepsList.add(
                BiometryUpload(
                    biometryType = BiometryType.VOICE_LIVENESS,
                    inputId = InputIdType.VOICE_VIDEO.inputId
                )
            )
            stepsList.add(
                BiometryUpload(
                    biometryType = BiometryType.SELFIE_VIDEO,
                    inputId = InputIdType.SELFIE_VIDEO.inputId
                )
            )
        }
    }

    // Only the two listed values add an SMS step, and the "+optional" form marks it optional.
    when (verificationPatterns?.phoneOwnershipValidation) {
        "sms" ->
            stepsList.add(
                SmsUpload(optional = false)
            )
        "sms+optional" ->
            stepsList.add(
                SmsUpload(optional = true)
            )
    }

    // Only the exact value "none" leaves out the email step. A null value or null patterns still
    // adds a mandatory step, because null is not equal to "optional".
    val emailStep = when (verificationPatterns?.emailOwnershipValidation) {
        "none" -> null
        else -> EmailVerification(
            optional = verificationPatterns?.emailOwnershipValidation == "optional",
            attemptLimit = 5,
            coolDown = 30 * 1_000
        )
    }

    // Added after the SMS step and before the e-signature step.
    emailStep?.let { stepsList.add(emailStep) }

    // Requires the pattern flag, the signature response and its templates all to be present.
    val eSignDocStep =
        if (verificationPatterns?.electronicSignatureDocumentValidation == true &&
            electronicSignatureResponse != null && electronicSignatureResponse.electronicSignatureTemplatesResponse != null
        ) {
            val electronicSignature = electronicSignatureResponse
            val templates = electronicSignature.electronicSignatureTemplatesResponse!!
            val order = templates.order
            // Pairs each key in order with the document at the same index, so documents must have
            // at least as many entries as order. If a key repeats, toMap keeps the later document
            // for it.
            val order2Doc = order.mapIndexed { index, key ->
                key to templates.documents[index].originalDocument
            }.toMap()

            // An empty order list produces no e-signature step.
            if (order2Doc.isNotEmpty()) {
                // Keeps the order of the template keys. A key with no public URL gets an empty
                // string.
                val docToSignList = order.map {
                    DocToSign(
                        it,
                        order2Doc[it]?.publicUrl ?: ""
                    )
                }

                // When acceptanceCriteria or its flag is null, touch signing is not required.
                ESignVerificationStep(
                    docsToSign = docToSignList.toMutableList(),
                    isTouchSignRequired = electronicSignature.acceptanceCriteria?.isTouchSignRequired
                        ?: false
                )
            } else null
        } else null

    eSignDocStep?.let {
        stepsList.add(eSignDocStep)
    }

    val brazilianConsent = verificationPatterns?.brazilCreditCheck == true
    val colombianConsent = verificationPatterns?.colombianCreditCheck == true
    // A single consent step is added if either credit check is on. It receives only the Brazilian
    // flag, so a Colombian-only check yields ConsentVerificationStep(false).
    val anyConsent = brazilianConsent || colombianConsent
    if (anyConsent) {
        stepsList.add(
            ConsentVerificationStep(brazilianConsent)
        )
    }

    // The video KYC step needs both the pattern flag and a non-null videoAgreement. It is always
    // the last step added.
    if (verificationPatterns?.isVideoKYCPresent == true)
        videoAgreement?.let {
            val videoKYCStep = VideoKYCStep(
                consentData = VideoKycFlowData(
                    consentText = videoAgreement.videoConsentText
                )
            )
            stepsList.add(videoKYCStep)
        }

    // The local values shadow the response properties and replace null with false or an empty
    // list.
    val denyUploadsFromMobileGallery = denyUploadsFromMobileGallery ?: false

    val supportedCountries = supportedCountries ?: emptyList()

    // A missing id or name becomes "NONE". pinnedCountries and logoUrl are passed through as they
    // are.
    return VerificationFlow(
        id = id ?: "NONE",
        name = name ?: "NONE",
        logoUrl = logoUrl,
        verificationSteps = stepsList,
        denyUploadsFromMobileGallery = denyUploadsFromMobileGallery,
        pinnedCountries = pinnedCountries,
        supportedCountries = supportedCountries,
        appearanceData = appearanceData,
        ipValidation = ipValidationResponse?.let { ipValidation ->
            IpValidation(
                allowedRegions = ipValidation.allowedRegions?.mapNotNull {
                    // Regions with a null country are dropped, and a null region list becomes
                    // empty. ipValidation itself stays null when the response has none.
                    it.country
                } ?: listOf()
            )
        },
        verificationPatterns = VerificationPatterns(
            brazilCreditCheck = verificationPatterns?.brazilCreditCheck == true,
            colombianCreditCheck = verificationPatterns?.colombianCreditCheck == true
        )
    )
}
