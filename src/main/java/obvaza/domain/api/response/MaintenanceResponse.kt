/*
 * Carries a single boolean status flag read from the JSON key status.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class MaintenanceResponse(
    @SerializedName("status")
    val status: Boolean
)
