package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * The user behind a phone number. token is issued once the SMS code is validated; isVerified says
 * whether the user already has a registered person.
 */
data class User(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("registryUuid")
    val registryUuid: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("isVerified")
    val isVerified: Boolean? = null
)
