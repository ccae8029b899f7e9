/*
 * Wraps the Config object found under the JSON key config.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("config")
    var config: Config
)
