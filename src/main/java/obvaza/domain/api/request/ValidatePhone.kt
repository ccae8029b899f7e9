/*
 * Wraps a single phone number string, which Gson serializes under the key phoneNumber.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class ValidatePhone(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
)
