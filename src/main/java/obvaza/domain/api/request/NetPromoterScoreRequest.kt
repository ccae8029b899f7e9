/*
 * Carries a comment string and an integer value, which Gson serializes under the keys comment and
 * value.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class NetPromoterScoreRequest(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("value")
    val value: Int,
)
