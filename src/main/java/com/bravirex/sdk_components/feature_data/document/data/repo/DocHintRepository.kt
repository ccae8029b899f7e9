/*
 * Skips or omits a document step through SkipApi. Each call runs inside
 * NetManager.processVerification, which uses DocHintSkipMapper to turn the response into a
 * StepVerificationResult. Both calls track the event and wait on no group.
 */
package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocHintSkipMapper

internal class DocHintRepository(
    private val netManager: NetManager,
    private val skipApi: SkipApi,
) {
    suspend fun skip(verificationId: String, group: String, docIndex: Int): StepVerificationResult<Any> {
        // Custom document groups are prefixed with "custom-"
        val type =
            if (group.startsWith("custom-")) VerificationType.CUSTOM_DOCUMENT else VerificationType.DOCUMENT
        return netManager.processVerification(
            type = type,
            mapper = DocHintSkipMapper(),
            group = null,
            trackEvent = true
        ) {
            // type.id is sent as the input id. For example, the group "custom-passport" selects
            // CUSTOM_DOCUMENT, so the skip goes to the custom document input, while the group
            // itself and docIndex name the page.
            skipApi.skipDoc(verificationId, type.id, group, docIndex)
        }
    }

    suspend fun omitStep(
        verificationId: String,
        docIndex: Int,
        identifier: String
    ): StepVerificationResult<Any> {
        // This always uses the DOCUMENT type, even for custom groups, because no group is passed
        // in to tell them apart.
        val type = VerificationType.DOCUMENT
        return netManager.processVerification(
            type = type,
            mapper = DocHintSkipMapper(),
            group = null,
            trackEvent = true
        ) {
            // The omit request sends docIndex as omitTypeOther and the caller's identifier as the
            // description, under the fixed kind "document-verification".
            skipApi.omitDoc(
                verificationId = verificationId,
                inputId = type.id,
                omitType = "document-verification",
                omitTypeOther = docIndex,
                omitDescription = identifier
            )
        }
    }
}
