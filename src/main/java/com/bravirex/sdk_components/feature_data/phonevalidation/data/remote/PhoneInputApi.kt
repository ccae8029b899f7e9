/*
 * Posts a phone number as one input of a verification, through the Ktor client it is given, to a
 * path relative to that client with no host set here. Both methods build the same path and JSON
 * body from the verification id, the phone-verification type id, the country's code and priority,
 * the current language from LocaleManager, and the number. They differ only in the confirmation
 * code: sendSms sends null, while processVerification passes the caller's code. Each returns
 * Success(Unit), or turns a thrown exception into an Error with a RequestErrorType. The class
 * holds no state besides the client.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.remote

import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.model.PhoneUploadData
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.model.PhoneUploadRequestBody

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The client is shared, so any base URL, timeouts and status checks come from how it was built.
 */
internal class PhoneInputApi(
    private val client: HttpClient,
) {
    /**
     * Sends the phone input with the caller's confirmation code as given. Every failure comes back
     * as ApiResponse.Error; only cancellation is thrown.
     */
    suspend fun processVerification(
        verificationId: String,
        phone: String,
        country: Country,
        code: String,
    ): ApiResponse<Unit> = try {
        val verificationType = VerificationType.PHONE_VERIFICATION
        // The same id goes in the URL path and in the body's inputType, so both always name
        // one step.
        val verificationTypeId = verificationType.id
        // The path has no leading slash, so it is resolved against whatever default request
        // settings the client has.
        client.post("verifications/$verificationId/inputs/$verificationTypeId") {
            contentType(ContentType.Application.Json)
            // Country.priority is what the body sends as dialingCode, and the locale is read again
            // on every call, so a language change takes effect on the next request.
            setBody(
                PhoneUploadRequestBody(
                    data = PhoneUploadData(
                        phoneNumber = phone,
                        countryCode = country.code,
                        dialingCode = country.priority,
                        locale = LocaleManager.getLanguage().iso,
                        confirmationCode = code,
                    ),
                    inputType = verificationTypeId
                )
            )
        }.body<Unit>().let {
            // The body is read only to finish the exchange. If reading it throws, the catch below
            // handles it, so Success is returned only after a complete response.
            ApiResponse.Success(Unit)
        }
    } catch (ex: Throwable) {
        // Throwable is caught so that every failure becomes an Error. The branches check for one
        // exception type each, and anything unmatched falls through to Other.
        when (ex) {
            is ResponseException -> {
                // The exception's message text is what gets parsed for the server's error detail.
                val error = ex.message.parseVerificationErrorResponse()
                // The HTTP status code and the parsed error together decide the error type.
                val errorType =
                    RequestErrorType.fromHttpCode(ex.response.status.value,  error)
                ApiResponse.Error(errorType)
            }
            is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
            is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
            is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
            is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
            is CancellationException -> throw ex
            else -> ApiResponse.Error(RequestErrorType.Other)
        }
    }

    /**
     * This sends the same request as processVerification, except that the code is always null.
     */
    suspend fun sendSms(
        country: Country,
        verificationId: String,
        value: String
    ): ApiResponse<Unit> {
        // A failure here becomes an Error result too, and only cancellation is thrown.
        return try {
            val verificationType = VerificationType.PHONE_VERIFICATION
            val verificationStep = verificationType.id

            client.post("verifications/$verificationId/inputs/$verificationStep") {
                contentType(ContentType.Application.Json)
                setBody(
                    PhoneUploadRequestBody(
                        data = PhoneUploadData(
                            phoneNumber = value,
                            countryCode = country.code,
                            dialingCode = country.priority,
                            locale = LocaleManager.getLanguage().iso,
                            confirmationCode = null,
                        ),
                        inputType = verificationStep
                    )
                )
            }.body<Unit>()
            ApiResponse.Success(Unit)
        } catch (ex: Throwable) {
            // Same mapping as processVerification. CancellationException is rethrown because
            // catching Throwable would otherwise swallow coroutine cancellation.
            when (ex) {
                is ResponseException -> {
                    val error = ex.message.parseVerificationErrorResponse()
                    val errorType =
                        RequestErrorType.fromHttpCode(ex.response.status.value, error)
                    ApiResponse.Error(errorType)
                }
                is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
                is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
                is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                is CancellationException -> throw ex
                else -> ApiResponse.Error(RequestErrorType.Other)
            }
        }

    }
}
