/*
 * Builds the prefetched session state in two network steps: an authorization token request keyed
 * by the session id, then a verification creation authorized with the returned access token. Every
 * outcome is folded into a DataPrefetchState: either an error mapped from the API error type, or a
 * success carrying PrefetchedData plus the voice-liveness text. The id token that comes with the
 * authorization token is decoded locally to fill TokenData. A separate call sends signals data and
 * discards any failure.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.repo

import android.util.Base64
import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.CreateVerificationResponse
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.IdTokenResponse
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.NewAuthorizationTokenResponse
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import kotlin.text.Charsets
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The Json instance is used only to turn the decoded id token payload into an IdTokenResponse.
 */
internal class DataPrefetchRepo(
    private val api: InitializationApi,
    private val json: Json
) {

    /**
     * A null sessionId returns ErrorState(OTHER) without any network call. Otherwise the session
     * id is sent as the application key, and a successful response chains straight into
     * verification creation, so callers get the final state in one call.
     */
    suspend fun createAuthTokenIfNeeded(
        sessionId: String?, flowId: String?, metadata: MetadataProxy?, config: Config?, configurationId: String?, encryptionConfigurationId: String?
    ): DataPrefetchState {
        sessionId?.let {
            val result = api.createAuthToken(
                applicationKey = it,
                flowId = flowId
            )
            // An API error is mapped to its MediaVerificationError here, and verification creation
            // is then never attempted.
            return when (result) {
                is ApiResponse.Success -> createVerificationIfNeeded(result.data as NewAuthorizationTokenResponse, it, flowId, metadata, config, configurationId, encryptionConfigurationId)
                is ApiResponse.Error -> DataPrefetchState.ErrorState(result.errorType.toMediaVerificationError())
            }
        } ?: return DataPrefetchState.ErrorState(MediaVerificationError.OTHER)
    }

    /**
     * Reached only after a successful token call, so the access token is always present. The
     * identity id comes from config, so it is null when config is null.
     */
    private suspend fun createVerificationIfNeeded(
        authorizationTokenResponse: NewAuthorizationTokenResponse, sessionId: String, flowId: String?, metadata: MetadataProxy?, config: Config?, configurationId: String?, encryptionConfigurationId: String?
    ): DataPrefetchState {
        val accessToken = authorizationTokenResponse.accessToken
        val result = api.createVerification(
            basicCredentials = accessToken,
            flowId = flowId,
            identityId = config?.identityId,
            proxy = metadata,
            configurationId = configurationId,
            encryptionConfigurationId = encryptionConfigurationId
        )
        return when (result) {
            is ApiResponse.Success -> {
                (result.data as CreateVerificationResponse).let { verification ->
                    // The id token is a JWT; its second section holds the URL-safe Base64 JSON payload
                    val idTokenData = authorizationTokenResponse.idToken.split(".")[1]
                    // The decoded bytes are read as UTF-8, parsed into a generic JSON element,
                    // then bound to IdTokenResponse.
                    val idToken = json.decodeFromJsonElement<IdTokenResponse>(
                        json.parseToJsonElement(String(Base64.decode(idTokenData, Base64.URL_SAFE), Charsets.UTF_8))
                    )
                    // Only the first input whose id matches the additional-consent type is used. A
                    // null input list, no match, or a null consent field all give an empty list.
                    val consentList =
                        verification.inputs?.firstOrNull { it.id == VerificationType.ADDITIONAL_CONSENT.id }?.createVerificationInputDataResponse?.consent ?: emptyList()
                    // Each consent's documents are copied into a mutable list, and its flag starts
                    // as false. Country and stepId must be non-null, or the !! operator throws.
                    val consents = consentList.map { consent ->
                        ConsentData(consent.country!!, (consent.documents ?: emptyList()).toMutableList(), false, consent.stepId!!)
                    }
                    // Null tags become an empty list, while businessName and merchantId pass
                    // through as they are.
                    val tokenData = TokenData(idToken.tags ?: emptyList(), idToken.businessName, idToken.merchantId)
                    // A missing verification id or identity id returns ErrorState(OTHER) from the
                    // whole method before PrefetchedData is built.
                    val data = PrefetchedData(
                        clientId = sessionId,
                        flowId = flowId,
                        accessToken = accessToken,
                        verificationId = verification.id ?: return DataPrefetchState.ErrorState(MediaVerificationError.OTHER),
                        identityId = verification.identityId ?: return DataPrefetchState.ErrorState(MediaVerificationError.OTHER),
                        config = config,
                        consentData = consents,
                        tokenData = tokenData
                    )
                    // The result carries the text (the digits to read) of the first voice-liveness
                    // input, or null when there is none.
                    val deviceId = verification.inputs?.firstOrNull { it.id == VerificationType.VOICE_LIVENESS.id }?.createVerificationInputDataResponse?.text
                    DataPrefetchState.VerificationCreateSuccess(data, deviceId)
                }
            }
            is ApiResponse.Error -> DataPrefetchState.ErrorState(result.errorType.toMediaVerificationError())
        }
    }

    /**
     * Runs as a fire-and-forget call: runCatching catches any exception thrown by the API call,
     * and the result is discarded, so callers cannot tell success from failure.
     */
    suspend fun sendSignalsData() {
        runCatching {
            api.sendSignalsData()
        }
    }

}
