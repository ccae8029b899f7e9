/*
 * Describes one survey question read from JSON: its answer kind, its layout style, its text, the
 * offered answers and any given answer. It is a Parcelable, so it can be passed between Android
 * components.
 */
package obvaza.domain.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    val type: Type,
    @SerializedName("style")
    val style: Style,
    @SerializedName("value")
    val value: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("answers")
    val answers: List<Answer>?,
    @SerializedName("answer")
    val answer: String?
) : Parcelable {
    /**
     * Gson builds objects through a no-argument constructor when one exists, so any field missing
     * from the JSON keeps these defaults.
     */
    constructor() : this(0, Type.SINGLE_ANSWER, Style.FIELD, null, null, null, null)

    enum class Type {
        // Each serialized name equals its constant's name, so keep the annotation value when
        // renaming a constant.
        @SerializedName("MULTIPLE_ANSWER")
        MULTIPLE_ANSWER,

        @SerializedName("SINGLE_ANSWER")
        SINGLE_ANSWER,

        @SerializedName("OPEN_ANSWER")
        OPEN_ANSWER
    }

    enum class Style {
        @SerializedName("FIELD")
        FIELD,

        @SerializedName("TEXT_AREA")
        TEXT_AREA,

        @SerializedName("LIST")
        LIST,

        @SerializedName("RADIO")
        RADIO,

        @SerializedName("CHECKBOX")
        CHECKBOX,

        @SerializedName("SMALL_GRID")
        SMALL_GRID,

        @SerializedName("MEDIUM_GRID")
        MEDIUM_GRID,

        @SerializedName("LARGE_GRID")
        LARGE_GRID
    }
}
