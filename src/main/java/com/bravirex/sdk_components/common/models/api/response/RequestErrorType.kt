/*
 * Sorts a failed request into one error kind. fromHttpCode turns an HTTP status into BlockedError,
 * CooldownError, ServerError or ResponseError. The object cases carry no status code, and
 * fromHttpCode never returns them.
 */
package com.bravirex.sdk_components.common.models.api.response

import com.bravirex.sdk_components.common.models.socket.response.join_room.CreateVerificationErrorResponse

internal sealed class RequestErrorType {

    companion object {
        /**
         * The order matters: 409 is matched before the 400–599 range, so a 409 never becomes a
         * ServerError.
         */
        fun fromHttpCode(
            httpCode: Int,
            response: CreateVerificationErrorResponse?
        ): RequestErrorType {
            return when (httpCode) {
                // 409: the verification is blocked, possibly with a custom cooldown
                409 -> {
                    val data = response?.data
                    // Only the exact mode "block-custom" gives a CooldownError. A null response,
                    // null data or any other mode gives a BlockedError.
                    if (data?.mode == "block-custom") {
                        CooldownError(response = response)
                    } else {
                        BlockedError()
                    }
                }

                else -> {
                    // until leaves out 600, so 404 or 599 give a ServerError, while 302 or 600
                    // give a ResponseError.
                    if (httpCode in 400 until 600) {
                        ServerError(httpCode)
                    } else {
                        ResponseError(httpCode)
                    }
                }
            }
        }
    }

    class BlockedError : RequestErrorType()
    class CooldownError(val response: CreateVerificationErrorResponse?) : RequestErrorType()
    class ServerError(val statusCode: Int) : RequestErrorType()
    class ResponseError(val statusCode: Int) : RequestErrorType()
    object UnknownHostError : RequestErrorType()
    object RequestTimeout : RequestErrorType()
    object RequestConnectTimeout : RequestErrorType()
    object RequestSocketTimeout : RequestErrorType()
    object Other : RequestErrorType()
}
