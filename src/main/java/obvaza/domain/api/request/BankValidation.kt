/*
 * Pairs a validation type with a number as public strings serialized by Gson, compared, hashed and
 * printed by both values.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

class BankValidation(@SerializedName("type") val type: String, @SerializedName("number") val number: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankValidation) return false

        if (type != other.type) return false
        if (number != other.number) return false

        return true
    }

    /**
     * For example, type "a" and number "b" hash to 97*31 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + number.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankValidation(type=$type, number=$number)"
    }
}
