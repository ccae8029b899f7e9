/*
 * Wraps a single email string, which Gson writes under the JSON key email.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(
    @SerializedName("email")
    val email: String,
)
