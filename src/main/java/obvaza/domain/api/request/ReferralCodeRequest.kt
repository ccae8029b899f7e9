/*
 * Wraps a single referral code string, which Gson serializes under the key referralCode.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

data class ReferralCodeRequest(
    @SerializedName("referralCode")
    val referralCode: String,
)
