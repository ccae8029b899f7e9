/*
 * Carries an error body from the API: codeApi and statusCode identify it, and userMessage is kept
 * apart from message and stack.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("codeApi") var codeApi: String,
    @SerializedName("message") var message: String,
    @SerializedName("stack") var stack: String,
    @SerializedName("statusCode") var statusCode: Int,
    @SerializedName("userMessage") var userMessage: String
)
