/*
 * Has the same shape as BankAccountRequest but is a separate type, so instances of the two never
 * compare equal, even with identical values.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

/**
 * The property named cardNumber is written to JSON under the key clabe, so the Gson output and
 * toString use different labels for the same value.
 */
class BankAccountRequestClabe(
    @SerializedName("bankName")
    private val bankName: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("clabe")
    private val cardNumber: String
) {
    override fun hashCode(): Int {
        var result = bankName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + cardNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankAccountRequestClabe(bankName=$bankName, type=$type, cardNumber=$cardNumber)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountRequestClabe) return false

        if (bankName != other.bankName) return false
        if (type != other.type) return false
        if (cardNumber != other.cardNumber) return false

        return true
    }
}
