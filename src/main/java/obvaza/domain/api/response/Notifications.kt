/*
 * Pairs one page of Message items with pagination data kept private here.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("data")
    val data: List<Message>,
    @SerializedName("pagination")
    private val pagination: Pagination
)
