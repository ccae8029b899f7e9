/*
 * Describes one app by id, package name, optional version and group, which Gson serializes under
 * the annotated JSON keys.
 */
package obvaza.domain.deviceinfo.models

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("appId") private var appId: String,
    @SerializedName("packageName") private var packageName: String,
    @SerializedName("version") private var version: String?,
    @SerializedName("group") private var group: String,
)
