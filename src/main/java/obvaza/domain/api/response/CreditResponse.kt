/*
 * Wraps a nullable Credit object found under the JSON key credit.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class CreditResponse(
    @SerializedName("credit")
    val credit: Credit?
)
