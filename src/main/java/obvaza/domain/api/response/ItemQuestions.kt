/*
 * Holds one question text and its answer, both typed as non-null strings.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class ItemQuestions(
    @SerializedName("questions")
    val questions: String,
    @SerializedName("response")
    val response: String
)
