/*
 * Wraps a request outcome: Success stores its payload as Any, not T, and Error stores a
 * RequestErrorType.
 */
package com.bravirex.sdk_components.common.models.api.response

internal sealed class ApiResponse<out T> {
    class Success<out T>(val data: Any) : ApiResponse<T>()
    class Error(val errorType: RequestErrorType) : ApiResponse<Nothing>()
}
