/*
 * Carries a payment reference that Gson decodes from JSON: a date, the next payment and the amount
 * to pay as strings, plus the BankRef entries. Every field is lateinit. If a key is absent or null
 * in the JSON, reading that field throws UninitializedPropertyAccessException, and toString,
 * equals and hashCode read all four.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

class PaymentReference {

    @SerializedName("date")
    lateinit var date: String

    @SerializedName("nextPayment")
    lateinit var nextPayment: String

    @SerializedName("toPay")
    lateinit var toPay: String


    @SerializedName("banks")
    lateinit var banks: List<BankRef>

    override fun toString(): String {
        return "PaymentReference(date=$date, nextPayment=$nextPayment, " +
                "toPay=$toPay, " +
                "banks=$banks" +
                ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PaymentReference) return false
        val that = o
        if (date != that.date) return false
        if (nextPayment != that.nextPayment) return false
        if (toPay != that.toPay) return false
        return banks == that.banks
    }

    /**
     * Folds the four field hashes with multiplier 31, in the same order equals compares them, so
     * equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + nextPayment.hashCode()
        result = 31 * result + toPay.hashCode()
        result = 31 * result + banks.hashCode()
        return result
    }
}
