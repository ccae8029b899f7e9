/*
 * Carries one JSON flag saying whether a button is shown, false by default.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class ShowButtonResponse(
    @SerializedName("show")
    var show: Boolean = false
)
