/*
 * Maps the response's boolean data key onto isCurrentVersion.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
    @SerializedName("data")
    var isCurrentVersion: Boolean
)
