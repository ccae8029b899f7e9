/*
 * Sends the connection-data input for one verification as an HTTP POST and returns the outcome as
 * an ApiResponse rather than throwing. Success yields Unit, and each failure is sorted into a
 * RequestErrorType from its exception type or, for HTTP errors, from the status code and the
 * parsed error message.
 */
package com.bravirex.sdk_components.feature_data.iprestrictions.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class ConnectionApi(
    val httpClient: HttpClient
) {
    suspend fun submitConnectionData(verificationId: String): ApiResponse<Unit> {
        // For verificationId "abc" the path is "verifications/abc/inputs/" followed by the
        // CONNECTION_DATA id.
        val path = "verifications/$verificationId/inputs/${VerificationType.CONNECTION_DATA.id}"
        // Every thrown exception except cancellation becomes an ApiResponse.Error, so callers get a
        // result instead of an exception; types not listed map to RequestErrorType.Other.
        return runCatching {
            httpClient
                .post(path) {
                    // Only the JSON content type is set; no request body is attached, so the
                    // verification id in the path is the only data sent.
                    contentType(ContentType.Application.Json)
                }
                .body<Unit>()
        }.mapCatching<ApiResponse<Unit>, Unit> { ApiResponse.Success(it) }
            .getOrElse { error ->
                // Map the failure to the matching request error type
                when (error) {
                    is ResponseException -> {
                        // The status code and the parsed message decide the error type together,
                        // e.g. fromHttpCode(404, parsedMessage).
                        ApiResponse.Error(
                            RequestErrorType.fromHttpCode(
                                error.response.status.value,
                                error.message.parseVerificationErrorResponse()
                            ),
                        )
                    }

                    is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
                    is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
                    is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                    is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                    is CancellationException -> throw error
                    else -> ApiResponse.Error(RequestErrorType.Other)
                }
            }
    }
}
