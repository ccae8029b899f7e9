/*
 * Sends one e-sign acceptance for a verification as a JSON PUT through the given Ktor client and
 * reports the outcome as an ApiResponse, with Success carrying no data. The caller's map of
 * document ids to read times is reshaped into a list of read entries inside the request body.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.parseVerificationErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignData
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignReadDetails
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignUploadRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class ESignApi(val client: HttpClient) {

    suspend fun accept(
        verificationId: String,
        fullName: String?,
        readDetails: Map<String, String>,
        signedAt: String?,
    ): ApiResponse<Unit> {
        return try {

            // The path combines the caller's verificationId with the E_SIGN type's id; the id is
            // inserted as given, with no encoding or checks here.
            client.put("verifications/$verificationId/inputs/${VerificationType.E_SIGN.id}") {
                this.contentType(ContentType.Application.Json)

                // Each map entry becomes one ESignReadDetails in the map's iteration order, e.g.
                // {"a" to "t1", "b" to "t2"} gives two entries for documents "a" then "b"; an
                // empty map sends an empty list, and null fullName or signedAt pass through
                // unchanged.
                val data = ESignUploadRequestBody(
                    ESignData(
                        fullName = fullName,
                        readDetails = readDetails.map { (id, readAt) ->
                            ESignReadDetails(
                                documentId = id,
                                readAt = readAt
                            )
                        },
                        signedAt = signedAt
                    )
                )

                // The body is a typed object, so it is turned into JSON by the client's
                // serialization setup under the content type declared above.
                this.setBody(data)

            }.body<Unit>()

            // Reached only when the request and the Unit body read finish without throwing, so any
            // response content is dropped.
            ApiResponse.Success(data = Unit)
        } catch (e: Throwable) {
            // Failures, cancellation aside, return as ApiResponse.Error. Non-2xx statuses arrive as
            // ResponseException and keep the HTTP code and parsed error message; network failures
            // get their own types, anything else becomes Other.
            when (e) {
                is ResponseException -> ApiResponse.Error(
                    RequestErrorType.fromHttpCode(
                        e.response.status.value,
                        e.message.parseVerificationErrorResponse()
                    )
                )

                is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
                is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
                is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                is CancellationException -> throw e
                else -> ApiResponse.Error(RequestErrorType.Other)
            }
        }
    }
}
