/*
 * Builds a Gson body stating agreement to a credit: isAgree stays true and creditId comes from the
 * constructor.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

class ContractRequest(
    creditId: Int
) {
    @SerializedName("isAgree")
    private var isAgree: Boolean = true

    /**
     * -1 is only the initializer; the init block runs after property initializers in declaration
     * order and overwrites it with the argument.
     */
    @SerializedName("creditId")
    private var creditId: Int = -1

    init {
        this.creditId = creditId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractRequest) return false

        if (isAgree != other.isAgree) return false
        if (creditId != other.creditId) return false

        return true
    }

    /**
     * For example, isAgree true with creditId 5 hashes to 1*31 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = if (isAgree) 1 else 0
        result = 31 * result + creditId
        return result
    }

    override fun toString(): String {
        return "ContractRequest(isAgree=$isAgree, creditId=$creditId)"
    }
}
