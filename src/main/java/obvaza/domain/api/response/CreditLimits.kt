/*
 * Carries the minimum and maximum credit amounts, read from JSON.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class CreditLimits(
    @SerializedName("minAmount")
    val minAmount: Int,

    @SerializedName("maxAmount")
    val maxAmount: Int
)
