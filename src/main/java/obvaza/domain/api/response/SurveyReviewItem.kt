/*
 * Holds one reviewed survey from JSON. Because description is typed Any, Gson fills it with
 * whatever JSON shape arrives.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class SurveyReviewItem(
    @SerializedName("code")
    var code: String,
    @SerializedName("description")
    var description: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("nextSurvey")
    var nextSurvey: String,
    @SerializedName("questions")
    var questions: List<Question>,
    @SerializedName("title")
    var title: String
)
