/*
 * Sends an email address, and later the same address with a confirmation code, to the verification
 * inputs endpoint for a given verification id, and reports the outcome as an ApiResponse. Both
 * public methods post the same JSON body shape and differ only in confirmationCode, which is null
 * on the first send and the user's code on the second. The URL is relative, so where it goes
 * depends on how the injected client is configured. The reply body is read as Unit, so a success
 * carries no data. Any failure except coroutine cancellation goes through toErrorResponse, which
 * turns it into a RequestErrorType.
 */
package com.bravirex.sdk_components.feature_data.email.data.remote

import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.email.data.remote.model.EmailUploadData
import com.bravirex.sdk_components.feature_data.email.data.remote.model.EmailUploadRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state of its own, so calls share only the injected client and the language from
 * LocaleManager.
 */
internal class EmailProcessApi(
    val client: HttpClient
) {

    /**
     * Starts email verification by sending the address with a null confirmation code, so no code
     * is checked on this call.
     */
    suspend fun submitEmail(
        verificationId: String,
        email: String
    ): ApiResponse<Unit> {
        val requestType = VerificationType.EMAIL_VERIFICATION.id
        // The input type id is used twice: in the path and again as inputType in the body, so both
        // always match.
        val endpointUrl = "verifications/$verificationId/inputs/$requestType"
        return try {
            client.post {
                url(endpointUrl)
                contentType(ContentType.Application.Json)
                setBody(
                    EmailUploadRequestBody(
                        data = EmailUploadData(
                            emailAddress = email,
                            locale = LocaleManager.getLanguage().iso,
                            confirmationCode = null
                        ),
                        inputType = requestType
                    )
                )
            }.body<Unit>()
            ApiResponse.Success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops. Without this, the
            // Throwable catch below would turn it into an error result.
            throw e
        } catch (e: Throwable) {
            // Any other throwable raised while building, sending or reading the request is returned
            // as an error result, not rethrown.
            toErrorResponse(e)
        }
    }

    /**
     * Sends the same body as submitEmail to the same URL, but with the code filled in. The caller
     * is expected to have called submitEmail for this verification id first.
     */
    suspend fun verifyEmail(
        verificationId: String,
        email: String,
        code: String
    ): ApiResponse<Unit> {
        val requestType = VerificationType.EMAIL_VERIFICATION.id
        val endpointUrl = "verifications/$verificationId/inputs/$requestType"
        return try {
            client.post {
                url(endpointUrl)
                contentType(ContentType.Application.Json)
                setBody(
                    EmailUploadRequestBody(
                        data = EmailUploadData(
                            emailAddress = email,
                            locale = LocaleManager.getLanguage().iso,
                            confirmationCode = code
                        ),
                        inputType = requestType
                    )
                )
            }.body<Unit>()
            ApiResponse.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            toErrorResponse(e)
        }
    }

    /**
     * Maps a thrown exception to an error result. Error responses are matched first, then the
     * network and timeout cases, and anything else becomes Other.
     */
    private fun toErrorResponse(e: Throwable): ApiResponse.Error {
        return when (e) {
            is ResponseException -> {
                // The HTTP status is combined with details parsed from the exception message, so
                // the error type can depend on both.
                val code = e.response.status.value
                val errorMessage = e.message
                val errorType = RequestErrorType.fromHttpCode(
                    httpCode = code,
                    response = e.message.parseVerificationErrorResponse()
                )
                ApiResponse.Error(errorType)
            }

            is UnknownHostException -> ApiResponse.Error(errorType = RequestErrorType.UnknownHostError)
            is HttpRequestTimeoutException -> ApiResponse.Error(errorType = RequestErrorType.RequestTimeout)
            is ConnectTimeoutException -> ApiResponse.Error(errorType = RequestErrorType.RequestConnectTimeout)
            is SocketTimeoutException -> ApiResponse.Error(errorType = RequestErrorType.RequestSocketTimeout)
            else -> ApiResponse.Error(errorType = RequestErrorType.Other)
        }
    }
}
