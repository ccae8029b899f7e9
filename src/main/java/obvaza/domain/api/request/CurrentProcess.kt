/*
 * Holds mutable step and process strings, which Gson maps to JSON keys of the same names; the
 * companion object is empty.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class CurrentProcess(
    @SerializedName("step")
    var step: String,
    @SerializedName("process")
    var process: String,
) {
    companion object
}
