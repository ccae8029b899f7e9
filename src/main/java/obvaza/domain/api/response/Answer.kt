/*
 * Models one survey answer that Gson reads from JSON, and that @Parcelize lets pass between
 * Android components inside a Bundle.
 */
package obvaza.domain.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Answer(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("value") val value: String? = null,
    @SerializedName("nextSurvey") val nextSurvey: String? = null,
    @SerializedName("default") val default: Boolean = false,
    @SerializedName("active") val active: Boolean = true,
    @SerializedName("isSelected") var isSelected: Boolean = false,
    @SerializedName("questionId") var questionId: Int = 0
) : Parcelable {
    /**
     * Shows the answer text wherever the object becomes a string; value must be set first, because
     * !! throws on null.
     */
    override fun toString(): String = value!!
}
