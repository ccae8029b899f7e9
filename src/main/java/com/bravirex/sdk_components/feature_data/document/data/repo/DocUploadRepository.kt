package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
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
     * Unlike the other requests in this class and in DocHintRepository, this one passes
     * useCachedResponse = false and no idempotency key.
     */
    suspend fun uploadConsent(
        verificationId: String,
        data: ConsentData,
        consentTag: String
    ): ApiResponse<*> =
        netManager.request(
            verificationType = VerificationType.ADDITIONAL_CONSENT,
            mapper = DocumentConsentMapper(),
            idempotencyKey = null,
            useCachedResponse = false
        ) {
            docConsentApi.uploadDocumentConsent(verificationId, data, consentTag)
        }

    /**
     * The idempotency key is the step's group, so every page of the same group shares one key.
     */
    suspend fun uploadCustomDoc(verificationId: String, step: DocPageStep): ApiResponse<*> =
        netManager.request(
            verificationType = VerificationType.CUSTOM_DOCUMENT,
            mapper = CustomDocUploadMapper(),
            idempotencyKey = step.group
        ) {
            customDocUploadApi.uploadCustomDoc(
                verificationId,
                step.filePath,
                step.docPage
            )
        }

    /**
     * This is the same flow as uploadCustomDoc, but it goes through the generic media endpoint
     * with MediaType.DOCUMENT and the DOCUMENT verification type. The step group is still used as
     * the idempotency key.
     */
    suspend fun uploadDoc(verificationId: String, step: DocPageStep): ApiResponse<*> =
        netManager.request(
            verificationType = VerificationType.DOCUMENT,
            mapper = DocUploadMapper(),
            idempotencyKey = step.group
        ) {
            documentUploadApi.uploadMedia(
                verificationId,
                MediaType.DOCUMENT,
                step.filePath,
                step.docPage
            )
        }
}
