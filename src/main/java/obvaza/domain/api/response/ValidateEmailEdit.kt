package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * Whether the person may still change the e-mail address.
 */
data class ValidateEmailEdit(
    @SerializedName("isValid")
    val isValid: Boolean
)
