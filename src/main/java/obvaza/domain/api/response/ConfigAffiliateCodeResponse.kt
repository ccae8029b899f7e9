/*
 * Reads a single boolean status from the JSON key status.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class ConfigAffiliateCodeResponse(
    @SerializedName("status")
    var status: Boolean
)
