/*
 * Holds state, municipality, city and a list of suburbs, all nullable and null by default, so any
 * key absent from the JSON stays null. Equality and hashing compare all four fields by value.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

class AddressByZipCode {

    @SerializedName("city")
    val city: String? = null

    @SerializedName("municipality")
    val municipality: String? = null

    @SerializedName("state")
    val state: String? = null

    /**
     * The only list field; list equality compares elements in order.
     */
    @SerializedName("suburb")
    val suburb: List<String>? =  null

    override fun toString(): String {
        return "AddressByZipCode(state=$state, municipality=$municipality, suburb=$suburb, city=$city)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressByZipCode) return false

        if (state != other.state) return false
        if (municipality != other.municipality) return false
        if (suburb != other.suburb) return false
        if (city != other.city) return false

        return true
    }

    /**
     * Mixes the fields with the usual 31 multiplier in the order equals checks them, a null field
     * counting as 0.
     */
    override fun hashCode(): Int {
        var result = state?.hashCode() ?: 0
        result = 31 * result + (municipality?.hashCode() ?: 0)
        result = 31 * result + (suburb?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }
}
