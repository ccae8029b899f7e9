/*
 * Holds one integer count read from the JSON key count.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class CountNotification(
    @SerializedName("count") var count: Int
)
