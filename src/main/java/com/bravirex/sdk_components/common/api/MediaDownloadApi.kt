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
import io.ktor.client.request.get
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class MediaDownloadApi(private val client: HttpClient, private val urlManager: UrlManager) {
    /**
     * Every failure is caught and returned as ApiResponse.Error, so callers never receive an
     * exception from here, except cancellation, which propagates.
     */
    suspend fun downloadMedia(media: String) = try {
        ApiResponse.Success(
            client.get(
                "file/?location=$media"
            ) {
                // The host is resolved on each call, so a change in UrlManager applies to the next
                // download.
                url { host = urlManager.resolveUrls().baseUrl }
            }.body<ByteArray>()
        )
    } catch (e: Throwable) {
        // Status errors map by HTTP code plus the parsed message; the three timeout kinds stay
        // distinct; cancellation is rethrown; anything else becomes Other.
        when (e) {
            is ResponseException -> {
                ApiResponse.Error(
                    RequestErrorType.fromHttpCode(
                        e.response.status.value,
                        e.message.parseVerificationErrorResponse()
                    )
                )
            }
            is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)

            is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
            is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
            is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
            is CancellationException -> throw e

            else -> ApiResponse.Error(RequestErrorType.Other)
        }
    }
}
