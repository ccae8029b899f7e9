/*
 * Describes a bank account record linked to a user through userId, read by Gson from JSON.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * cardNumber and clabe are nullable, so a record may hold either, both or neither; amount and date
 * stay strings.
 */
data class BankAccountInfo(
    @SerializedName("id")
    var id: Int,
    @SerializedName("bankName")
    var bankName: String,
    @SerializedName("cardNumber")
    var cardNumber: String?,
    @SerializedName("clabe")
    var clabe: String?,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("type")
    var type: String,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("date")
    var date: String
)
