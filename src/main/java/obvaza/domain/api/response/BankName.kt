/*
 * Wraps a single bank string from a response, which may be null.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class BankName(
    @SerializedName("bank") var bank: String?
)
