/*
 * Wraps the inProgress JSON object, typed with the request package's CurrentProcess class of the
 * same name.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class CurrentProcess(
    @SerializedName("inProgress")
    val inProgress: obvaza.domain.api.request.CurrentProcess?
)
