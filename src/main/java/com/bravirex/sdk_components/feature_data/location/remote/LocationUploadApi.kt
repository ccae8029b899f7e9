/*
 * Sends a verification's geolocation data as a JSON POST and turns the outcome into an
 * ApiResponse: the response body as a String on success, or a RequestErrorType on failure.
 * Coroutine cancellation is the only exception let out; every other throwable becomes an Error.
 */
package com.bravirex.sdk_components.feature_data.location.remote

import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class LocationUploadApi(private val client: HttpClient) {

    /**
     * Suspends for the whole request, so callers branch on Success or Error instead of catching
     * exceptions.
     */
    suspend fun uploadLocationApi(verificationId: String, body: LocationIntelligenceRequestBody): ApiResponse<String> {
        // Relative path with verificationId inserted as given, e.g. "abc" gives
        // verifications/abc/inputs/geolocation-data.
        val url = "verifications/$verificationId/inputs/geolocation-data"

        return try {
            val response: HttpResponse = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            // Reads the body as plain text rather than decoding it into a model.
            val data: String = response.body()
            ApiResponse.Success(data)
        } catch (exception: Throwable) {
            // A CancellationException is rethrown so coroutine cancellation still propagates
            // instead of being reported as RequestErrorType.Other.
            val errorType = when (exception) {
                is ResponseException -> {
                    // The HTTP status code and the payload parsed from the exception message
                    // together pick the error type in fromHttpCode.
                    val code = exception.response.status.value
                    val responseBody = exception.message
                    val verificationErrorPayload =
                        responseBody.parseVerificationErrorResponse()
                    RequestErrorType.fromHttpCode(
                        httpCode = code,
                        response = verificationErrorPayload
                    )
                }
                is UnknownHostException -> RequestErrorType.UnknownHostError
                is HttpRequestTimeoutException -> RequestErrorType.RequestTimeout
                is ConnectTimeoutException -> RequestErrorType.RequestConnectTimeout
                is SocketTimeoutException -> RequestErrorType.RequestSocketTimeout
                is CancellationException -> throw exception
                else -> RequestErrorType.Other
            }
            ApiResponse.Error(errorType)
        }
    }
}
