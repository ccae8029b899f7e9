package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.request.OmitRequestBody
import com.bravirex.sdk_components.common.models.api.request.SkipDocRequestBody
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class SkipApi(private val client: HttpClient) {

    suspend fun omitDoc(
        verificationId: String,
        inputId: String,
        omitType: String,
        omitTypeOther: Int,
        omitDescription: String,
    ): ApiResponse<Unit> {
        return skipInternal(verificationId, inputId) {
            setBody(
                OmitRequestBody(
                    omitType,
                    omitTypeOther,
                    omitDescription
                )
            )
        }
    }

    suspend fun skip(
        verificationId: String,
        inputId: String,
    ): ApiResponse<Unit> = skipInternal(verificationId, inputId)

    suspend fun skipDoc(
        verificationId: String,
        inputId: String,
        skipReason: String,
        skipReasonOther: Int,
    ): ApiResponse<Unit> {
        return skipInternal(verificationId, inputId) {
            setBody(
                SkipDocRequestBody(
                    skipReason,
                    skipReasonOther
                )
            )
        }
    }

    private suspend fun skipInternal(
        verificationId: String,
        inputId: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): ApiResponse<Unit> {
        val unitInternal = runCatching {
            val path = "verifications/$verificationId/inputs/$inputId/skip"
            client.put(path) {
                contentType(ContentType.Application.Json)
                block()
            }
                .call
                .body<Unit>()
        }
            .mapCatching<ApiResponse<Unit>, Unit> { ApiResponse.Success(Unit) }
            .getOrElse { error ->
                when (error) {
                    is ResponseException -> {
                        val statusCode = error.response.status.value
                        val errorMsg = error.message
                        val requestError = RequestErrorType.fromHttpCode(
                            statusCode,
                            errorMsg.parseVerificationErrorResponse()
                        )
                        ApiResponse.Error(requestError)
                    }

                    is UnknownHostException -> {
                        ApiResponse.Error(RequestErrorType.UnknownHostError)
                    }

                    is HttpRequestTimeoutException -> {
                        ApiResponse.Error(RequestErrorType.RequestTimeout)
                    }

                    is ConnectTimeoutException -> {
                        ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                    }

                    is SocketTimeoutException -> {
                        ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                    }

                    is CancellationException -> throw error

                    else -> {
                        ApiResponse.Error(RequestErrorType.Other)
                    }
                }
            }
        return unitInternal
    }
}
