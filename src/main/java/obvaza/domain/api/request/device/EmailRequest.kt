package obvaza.domain.api.request.device

import com.google.gson.annotations.SerializedName

/**
 * Asks for the one-time code of a phone number to be sent to an e-mail address instead.
 */
data class EmailRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("email")
    val email: String
)
