/*
 * Carries one boolean survey flag read from the JSON key survey.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class NetPromoterScoreResponse(
    @SerializedName("survey")
    val survey: Boolean
)
