/*
 * Holds one referral code record read from JSON.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * leaves absent fields at these empty values.
 */
data class ReferalCodeRs (
    @SerializedName("id") var id: Int = 0,
    @SerializedName("code") var code: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("updatedAt") var updatedAt: String = ""
)
