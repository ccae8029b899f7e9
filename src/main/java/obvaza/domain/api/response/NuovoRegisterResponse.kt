/*
 * Maps the JSON key enrollment_code onto the enrollmentKey property. As a plain class it has no
 * generated equals or copy.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

class NuovoRegisterResponse(
    @SerializedName("enrollment_code")
    val enrollmentKey: String
)
