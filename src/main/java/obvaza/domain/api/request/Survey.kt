/*
 * Pairs a mutable survey id with its list of Answer entries for Gson serialization.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class Survey(
    @SerializedName("surveyId")
    var surveyId: Int,
    @SerializedName("answers")
    var answers: List<Answer>,
)
