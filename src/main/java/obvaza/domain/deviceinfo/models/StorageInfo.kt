/*
 * Storage figures kept as strings, which Gson serializes under the keys Total, Used and Free.
 */
package obvaza.domain.deviceinfo.models

import com.google.gson.annotations.SerializedName

data class StorageInfo(
    @SerializedName("Total") private val storageTotal: String,
    @SerializedName("Used") private val usedStorage: String,
    @SerializedName("Free") private val freeStorage: String
)
