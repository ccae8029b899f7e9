/*
 * Holds reference details for a bank (reference, account, bankName, cie, holder, img), each
 * nullable, so missing JSON keys leave null.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class BankRef(
    @SerializedName("reference") var reference: String?,
    @SerializedName("account") var account: String?,
    @SerializedName("bankName") var bankName: String?,
    @SerializedName("cie") var cie: String?,
    @SerializedName("holder") var holder: String?,
    @SerializedName("img") var img: String?
)
