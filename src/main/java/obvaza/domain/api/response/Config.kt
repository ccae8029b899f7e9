/*
 * Holds two integer settings, timeSms and timeWarning, from server configuration.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("timeSms")
    var timeSms: Int,
    @SerializedName("timeWarning")
    var timeWarning: Int
)
