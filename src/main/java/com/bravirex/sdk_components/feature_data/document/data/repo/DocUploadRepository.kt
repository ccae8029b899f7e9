package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.feature_data.document.data.mapper.CustomDocUploadMapper
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocUploadMapper
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocumentConsentMapper
import com.bravirex.sdk_components.feature_data.document.data.remote.CustomDocUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.DocumentUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.UploadDocumentConsentApi
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep

internal class DocUploadRepository(
    private val netManager: NetManager,
    private val documentUploadApi: DocumentUploadApi,
    private val customDocUploadApi: CustomDocUploadApi,
    private val docConsentApi: UploadDocumentConsentApi,
) {

    /**
     * Unlike the skips in DocHintRepository, this one passes trackEvent = false; like them it
     * waits for no group.
     */
    suspend fun uploadConsent(
        verificationId: String,
        data: ConsentData,
        signedAt: String
    ): StepVerificationResult<String> =
        netManager.processVerification(
            type = VerificationType.ADDITIONAL_CONSENT,
            mapper = DocumentConsentMapper(),
            group = null,
            trackEvent = false
        ) {
            docConsentApi.uploadDocumentConsent(verificationId, data, signedAt)
        }

    /**
     * The result is awaited for the step's group, so every page of the same group waits on the
     * same room input.
     */
    suspend fun uploadCustomDoc(verificationId: String, step: DocPageStep<*>): StepVerificationResult<Any> =
        netManager.processVerification(
            type = VerificationType.CUSTOM_DOCUMENT,
            mapper = CustomDocUploadMapper(),
            group = step.group
        ) {
            customDocUploadApi.uploadCustomDoc(
                verificationId,
                step.filePath,
                step.docPage
            )
        }

    /**
     * This is the same flow as uploadCustomDoc, but it goes through the generic media endpoint
     * with MediaType.DOCUMENT and the DOCUMENT verification type. The step group is still the
     * group awaited.
     */
    suspend fun uploadDoc(verificationId: String, step: DocPageStep<*>): StepVerificationResult<InputProcessedData> =
        netManager.processVerification(
            type = VerificationType.DOCUMENT,
            mapper = DocUploadMapper(),
            group = step.group
        ) {
            documentUploadApi.uploadMedia(
                verificationId,
                MediaType.DOCUMENT,
                step.filePath,
                step.docPage
            )
        }
}
