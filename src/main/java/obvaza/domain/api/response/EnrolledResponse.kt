/*
 * Holds a nullable enrollment status string read from the JSON key status.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class EnrolledResponse(
    @SerializedName("status")
    val status: String?
)
