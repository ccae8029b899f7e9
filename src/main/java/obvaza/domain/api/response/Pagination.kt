package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * Paging block of list responses; read by nobody, since paging stops on an empty page.
 */
data class Pagination(
    @SerializedName("page")
    val page: Int,
    @SerializedName("perPage")
    val perPage: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
