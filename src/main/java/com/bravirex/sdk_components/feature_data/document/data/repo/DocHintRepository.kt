package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocHintSkipMapper

internal class DocHintRepository(
    private val netManager: NetManager,
    private val skipApi: SkipApi,
) {
    /**
     * The verification type comes from the group name, so it also decides which type id reaches
     * skipApi.
     */
    suspend fun skip(verificationId: String, group: String, docIndex: Int): ApiResponse<*> {
        // Custom document groups are prefixed with "custom-"
        val type =
            if (group.startsWith("custom-")) VerificationType.CUSTOM_DOCUMENT else VerificationType.DOCUMENT
        return netManager.request(
            verificationType = type,
            mapper = DocHintSkipMapper(),
            idempotencyKey = null,
            useCachedResponse = true
        ) {
            skipApi.skipDoc(verificationId, type.id, group, docIndex)
        }
    }

    /**
     * Always sent as a plain document under the fixed group "document-verification", even when the
     * caller's step belongs to a custom group.
     */
    suspend fun omitStep(
        verificationId: String,
        docIndex: Int,
        identifier: String
    ): ApiResponse<*> {
        val type = VerificationType.DOCUMENT
        return netManager.request(
            verificationType = type,
            mapper = DocHintSkipMapper(),
            idempotencyKey = null,
            useCachedResponse = true
        ) {
            skipApi.omitDoc(
                verificationId = verificationId,
                flowType = type.id,
                group = "document-verification",
                index = docIndex,
                identifier = identifier
            )
        }
    }
}
