/*
 * Wraps one nullable nextSurvey string read from JSON.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class NextSurvey(
    @SerializedName("nextSurvey")
    val nextSurvey: String?
)
