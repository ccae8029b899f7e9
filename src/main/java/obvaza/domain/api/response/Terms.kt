/*
 * Carries a user's agreement to terms, sent as JSON.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class Terms(
    @SerializedName("isAgree") val isAgree: Boolean,
    @SerializedName("userId") val userId: Int,
    @SerializedName("userAuthorizationType") val userAuthorizationType: String
) {
    /**
     * Takes userId first and fixes userAuthorizationType to CREDIT_AUDITION.
     */
    constructor(userId: Int, isAgree: Boolean) : this(isAgree, userId, "CREDIT_AUDITION")
}
