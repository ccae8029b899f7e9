package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST credit: the requested amount, sent unchecked.
 */
data class Credit(
    @SerializedName("amount")
    val amount: Int
)
