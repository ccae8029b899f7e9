/*
 * Holds totals that Gson decodes from JSON: the biweekly and monthly payment amounts and the
 * overall total, all as strings. equals and hashCode both go through the fields in the order
 * biweekly, monthly, total, keeping them consistent.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

class PreTotalResponse {
    @SerializedName("biweeklyPayments")
    lateinit var biweeklyPayments: String

    @SerializedName("total")
    lateinit var total: String

    @SerializedName("monthlyPayments")
    lateinit var monthlyPayments: String


    /**
     * Prints total last, after both payment amounts, whatever the declaration order.
     */
    override fun toString(): String {
        return "PreTotalResponse(biweeklyPayments=" + biweeklyPayments + ", monthlyPayments=" + monthlyPayments + ", total=" + total + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PreTotalResponse) return false
        val that = o
        if (biweeklyPayments != that.biweeklyPayments) return false
        if (monthlyPayments != that.monthlyPayments) return false
        return total == that.total
    }

    override fun hashCode(): Int {
        var result = biweeklyPayments.hashCode()
        result = 31 * result + monthlyPayments.hashCode()
        result = 31 * result + total.hashCode()
        return result
    }
}
