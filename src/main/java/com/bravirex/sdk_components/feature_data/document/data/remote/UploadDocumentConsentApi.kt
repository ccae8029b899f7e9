/*
 * Sends one document consent as a JSON POST for a given verification and reports the outcome as an
 * ApiResponse. The single method builds the request body inside the request block and reads a
 * successful reply as plain text. It maps each caught exception to a RequestErrorType case.
 */
package com.bravirex.sdk_components.feature_data.document.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.feature_data.document.domain.model.Data
import com.bravirex.sdk_components.feature_data.document.domain.model.DocConsentRequestBody
import com.bravirex.sdk_components.feature_data.document.domain.model.DocConsents
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Posts a document consent for one verification and turns every outcome into an ApiResponse value
 * instead of letting exceptions escape; only cancellation propagates.
 */
internal class UploadDocumentConsentApi(private val client: HttpClient) {

    /**
     * verificationId is placed into the URL path without encoding, and signedAt is copied into the
     * consent as is.
     */
    suspend fun uploadDocumentConsent(
        verificationId: String,
        data: ConsentData,
        signedAt: String
    ): ApiResponse<*> =
        try {
            val response = client.request {
                this.method = HttpMethod.Post
                // The path has no scheme or host, so it depends on the base address configured on
                // the injected client.
                url("verifications/$verificationId/inputs/additional-consents")
                contentType(ContentType.Application.Json)
                // The request body carries a list of consents, but each call sends exactly one,
                // built from the step data plus the signing time.
                val consents = DocConsents(
                    stepId = data.stepId,
                    signedAt = signedAt,
                    selectedCountry = data.country,
                    documents = data.documents
                )
                // The body is nested as request body, then Data, then a one-element list, so the
                // list holds only this call's consent.
                setBody(
                    DocConsentRequestBody(
                        Data((arrayListOf(consents)))
                    )
                )
            }
            // The reply text is returned without parsing, so callers must interpret the string
            // themselves.
            ApiResponse.Success<String>(response.body<String>())
        } catch (e: Throwable) {
            // An HTTP error keeps its numeric status and the parsed error message, and
            // fromHttpCode picks the error type from both. CancellationException is rethrown
            // because catching Throwable would otherwise report a cancelled coroutine as an Other
            // error.
            when (e) {
                is ResponseException -> ApiResponse.Error(
                    RequestErrorType.fromHttpCode(
                        e.response.status.value,
                        e.message.parseVerificationErrorResponse()
                    )
                )

                is UnknownHostException ->
                    ApiResponse.Error(RequestErrorType.UnknownHostError)

                is HttpRequestTimeoutException ->
                    ApiResponse.Error(RequestErrorType.RequestTimeout)

                is ConnectTimeoutException ->
                    ApiResponse.Error(RequestErrorType.RequestConnectTimeout)

                is SocketTimeoutException ->
                    ApiResponse.Error(RequestErrorType.RequestSocketTimeout)

                is CancellationException -> throw e
                else -> ApiResponse.Error(RequestErrorType.Other)
            }
        }
}
