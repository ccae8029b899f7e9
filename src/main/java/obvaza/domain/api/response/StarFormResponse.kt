/*
 * Wraps a single survey string from JSON, empty when it is absent.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class StarFormResponse(
    @SerializedName("survey")
    var survey: String = ""
)
