/*
 * Pairs one page of CreditHistory records with pagination data, which stays private to this class.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class FetchHistoryResponse(
    @SerializedName("data")
    val data: List<CreditHistory>,
    @SerializedName("pagination")
    private val pagination: Pagination
)
