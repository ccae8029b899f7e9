/*
 * Holds one survey page from JSON, with its questions and its prevSurvey and nextSurvey strings.
 * It is a Parcelable.
 */
package obvaza.domain.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Survey(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("prevSurvey")
    val prevSurvey: String?,
    @SerializedName("nextSurvey")
    val nextSurvey: String?,
    @SerializedName("questions")
    val questions: List<Question>?
) : Parcelable {
    /**
     * Lets Gson start from id 0 with every other field null.
     */
    constructor() : this(0, null, null, null, null, null, null)
}
