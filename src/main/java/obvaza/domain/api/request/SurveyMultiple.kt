/*
 * Has the same shape as Survey, except that its answers list holds AnswerMultiple entries.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class SurveyMultiple(
    @SerializedName("surveyId")
    var surveyId: Int,
    @SerializedName("answers")
    var answers: List<AnswerMultiple>,
)
