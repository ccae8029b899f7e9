/*
 * Pairs a phone number with a token, which Gson serializes under the keys phoneNumber and token.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class UpdatePhoneData(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("token")
    val token: String,
)
