/*
 * Holds one credit record that Gson reads from JSON. Every property is nullable, so a missing key
 * leaves null instead of failing the parse. Status names the credit's stage, from review through
 * approval or rejection to active and paid.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key startDate fills dateActive; every other property uses its own name as the key.
 */
data class CreditHistory(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("amount")
    val amount: Int?,

    @SerializedName("status")
    val status: Status?,

    @SerializedName("dueDate")
    val dueDate: String?,

    @SerializedName("description")
    private val description: String?,

    @SerializedName("startDate")
    val dateActive: String?,

    @SerializedName("numberPayment")
    val numberPayment: Int?
) {
    enum class Status {
        @SerializedName("IN_REVIEW")
        IN_REVIEW,
        @SerializedName("PRE_APPROVED_BY_OBVAZA")
        PRE_APPROVED_BY_OBVAZA,
        /**
         * Gson matches the JSON text ACCEPTED_BY_CUSTOMER to this constant, so the constant's own
         * name is not the text on the wire.
         */
        @SerializedName("ACCEPTED_BY_CUSTOMER")
        APPROVED_BY_CUSTOMER,
        @SerializedName("REJECTED_BY_OBVAZA")
        REJECTED_BY_OBVAZA,
        @SerializedName("REJECTED_BY_CUSTOMER")
        REJECTED_BY_CUSTOMER,
        @SerializedName("ACTIVE")
        ACTIVE,
        @SerializedName("PAID")
        PAID
    }
}
