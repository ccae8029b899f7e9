/*
 * Sends three HTTP calls through a shared Ktor client: exchanging an application key for an
 * authorization token, creating a verification, and posting signals. Each method builds its
 * request inside a try, decodes the response body into the expected type, and converts any failure
 * to a RequestErrorType with the same when ladder. The three ladders are copies, so a change to
 * error mapping has to be made in all of them.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote

import android.util.Base64
import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.request.CreateVerificationRequestBody
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.CreateVerificationResponse
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.NewAuthorizationTokenResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the initialization endpoints. Every call returns ApiResponse.Error instead of throwing,
 * including when the response body fails to deserialize; only cancellation propagates.
 */
internal class InitializationApi(private val httpClient: HttpClient, private val json: Json) {
    /**
     * Sends a form-encoded token request. The application key appears both as a form field and as
     * the Basic username with an empty password, so the key "abc" becomes "abc:" and is sent as
     * "Basic YWJjOg==".
     */
    suspend fun createAuthToken(
        applicationKey: String,
        flowId: String?
    ): ApiResponse<NewAuthorizationTokenResponse> =
        try {
            val response = httpClient.submitForm(
                url = "oauth/token",
                formParameters = Parameters.build {
                    append("grant_type", "application_key")
                    append("application_key", applicationKey)
                    append("scope", "openid verification_flow")
                    // flow_id is added only when flowId is non-null, so a null omits the field
                    // entirely instead of sending an empty value.
                    flowId?.apply {
                        append("flow_id", this)
                    }
                }) {
                // NO_WRAP keeps the Base64 output on one line; a line break inside a header value
                // would corrupt the header.
                header(
                    HttpHeaders.Authorization, "Basic ${
                        Base64.encodeToString(
                            "%s:".format(applicationKey).toByteArray(), Base64.NO_WRAP
                        )
                    }"
                )
            }

            // The body is decoded inside the try, so a response that fails to deserialize into
            // NewAuthorizationTokenResponse ends up as RequestErrorType.Other rather than
            // escaping.
            ApiResponse.Success(response.body<NewAuthorizationTokenResponse>())
        } catch (e: Throwable) {
            // ResponseException carries the HTTP status, which together with the parsed error
            // message selects the error type. Cancellation is rethrown so the caller's coroutine
            // still stops when it is cancelled instead of receiving an Error.
            val errorType = when (e) {
                is ResponseException -> RequestErrorType.fromHttpCode(
                    e.response.status.value, e.message.parseVerificationErrorResponse()
                )

                is UnknownHostException -> RequestErrorType.UnknownHostError
                is HttpRequestTimeoutException -> RequestErrorType.RequestTimeout
                is ConnectTimeoutException -> RequestErrorType.RequestConnectTimeout
                is SocketTimeoutException -> RequestErrorType.RequestSocketTimeout
                is CancellationException -> throw e
                else -> RequestErrorType.Other
            }

            ApiResponse.Error(errorType)
        }


    /**
     * Unlike createAuthToken, the Basic credentials arrive already encoded and are placed in the
     * header unchanged.
     */
    suspend fun createVerification(
        basicCredentials: String,
        flowId: String?,
        identityId: String?,
        proxy: MetadataProxy?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ): ApiResponse<CreateVerificationResponse> =
        try {
            val response = httpClient.post("verifications") {
                header(HttpHeaders.Authorization, "Basic $basicCredentials")
                contentType(ContentType.Application.Json)
                // The proxy's additional data is parsed into a JsonElement so it is embedded as
                // nested JSON rather than as a quoted string. A null at any step of that chain
                // leaves metadata null. Text that is not valid JSON throws inside the try and is
                // reported as RequestErrorType.Other.
                setBody(
                    CreateVerificationRequestBody(
                        flowId = flowId,
                        identityId = identityId,
                        metadata = proxy?.additionalDataJson?.value?.let { json.parseToJsonElement(it.toString()) },
                        configurationId = configurationId,
                        encryptionConfigurationId = encryptionConfigurationId
                    )
                )
            }
            ApiResponse.Success(response.body<CreateVerificationResponse>())
        } catch (e: Throwable) {
            val errorType = when (e) {
                is ResponseException -> RequestErrorType.fromHttpCode(
                    e.response.status.value, e.message.parseVerificationErrorResponse()
                )

                is UnknownHostException -> RequestErrorType.UnknownHostError
                is HttpRequestTimeoutException -> RequestErrorType.RequestTimeout
                is ConnectTimeoutException -> RequestErrorType.RequestConnectTimeout
                is SocketTimeoutException -> RequestErrorType.RequestSocketTimeout
                is CancellationException -> throw e
                else -> RequestErrorType.Other
            }

            ApiResponse.Error(errorType)
        }

    suspend fun sendSignalsData(): ApiResponse<Unit> =
        try {
            // This request sets no Authorization header of its own and carries no payload, only a
            // JSON content type.
            val response = httpClient.post("/verification/v1/signals") {
                contentType(ContentType.Application.Json)
                setBody(EmptyContent)
            }
            // The type argument of body() is inferred as Unit from the declared return type. Any
            // response content is therefore discarded, and success depends only on no exception
            // being thrown.
            ApiResponse.Success(response.body())
        } catch (e: Throwable) {
            // The mapping is identical to the other two methods, so a failed signals post is
            // classified the same way.
            val errorType = when (e) {
                is ResponseException -> RequestErrorType.fromHttpCode(
                    e.response.status.value, e.message.parseVerificationErrorResponse()
                )

                is UnknownHostException -> RequestErrorType.UnknownHostError
                is HttpRequestTimeoutException -> RequestErrorType.RequestTimeout
                is ConnectTimeoutException -> RequestErrorType.RequestConnectTimeout
                is SocketTimeoutException -> RequestErrorType.RequestSocketTimeout
                is CancellationException -> throw e
                else -> RequestErrorType.Other
            }

            ApiResponse.Error(errorType)
        }
}
