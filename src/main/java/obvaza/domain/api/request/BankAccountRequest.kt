/*
 * Sends a bank name, account type and card number as a Gson body; all three are required strings,
 * and value equality compares each in turn.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

class BankAccountRequest(
    @SerializedName("bankName")
    private val bankName: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("cardNumber")
    private val cardNumber: String
) {
    /**
     * The non-null fields need no null guards here; hashCode and equals use the same three fields,
     * so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        var result = bankName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + cardNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankAccountRequest(bankName=$bankName, type=$type, cardNumber=$cardNumber)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountRequest) return false

        if (bankName != other.bankName) return false
        if (type != other.type) return false
        if (cardNumber != other.cardNumber) return false

        return true
    }
}
