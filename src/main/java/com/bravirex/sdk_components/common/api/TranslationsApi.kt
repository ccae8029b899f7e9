/*
 * Fetches a translations JSON document with an HTTP GET and wraps the outcome in ApiResponse. The
 * caller's URL supplies the path and query, and UrlManager supplies the host on every call.
 * Failures are sorted into RequestErrorType values. HTTP error responses are classified by status
 * code and parsed error body. An unknown host and each of three timeout kinds get their own type,
 * and anything else becomes Other.
 */
package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonElement

internal class TranslationsApi(
    private val client: HttpClient,
    private val urlManager: UrlManager
) {

    /**
     * Every Throwable but cancellation is caught on purpose, so any failure comes back as an Error.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getTranslationsForMerlinType(
        urlString: String
    ): ApiResponse<JsonElement> {
        // This call throws only on cancellation. It returns Success with the parsed body, or an
        // Error that names the failure type.
        return try {
            ApiResponse.Success(
                client.request {
                    method = HttpMethod.Get
                    url(urlString)
                    // The request always goes to the host resolved by the url manager
                    url {
                        host = urlManager.resolveUrls().webVerificationBaseUrl
                    }
                }.body<JsonElement>()
            )
        } catch (e: Throwable) {
            when (e) {
                is ResponseException -> {
                    // The status code and the exception message, parsed as a verification error
                    // body, are both passed, so the resulting type can depend on the code and the
                    // server's error details.
                    val type = RequestErrorType.fromHttpCode(
                        e.response.status.value,
                        response = e.message.parseVerificationErrorResponse()
                    )
                    return ApiResponse.Error(
                        type
                    )
                }
                is UnknownHostException -> {
                    ApiResponse.Error(
                        RequestErrorType.UnknownHostError
                    )
                }
                is HttpRequestTimeoutException -> {
                    ApiResponse.Error(
                        RequestErrorType.RequestTimeout
                    )
                }
                is ConnectTimeoutException -> {
                    ApiResponse.Error(
                        RequestErrorType.RequestConnectTimeout
                    )
                }
                is SocketTimeoutException -> {
                    ApiResponse.Error(
                        RequestErrorType.RequestSocketTimeout
                    )
                }
                is CancellationException -> {
                    // Rethrowing lets coroutine cancellation propagate, because wrapping it as an
                    // Error would let a cancelled caller carry on as if the request had finished.
                    throw e
                }
                else -> {
                    // This catches any other Throwable, including body parsing failures.
                    ApiResponse.Error(
                        RequestErrorType.Other
                    )
                }
            }
        }
    }
}
