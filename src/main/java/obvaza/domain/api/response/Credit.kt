/*
 * Holds one credit record as Gson reads it from a JSON response. It is Parcelable so a screen can
 * pass it to another through an Intent or Bundle. Money, dates and percentages arrive as strings
 * and are kept unparsed, while status is decoded into the nested enum.
 */
package obvaza.domain.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson builds this class without its Kotlin constructor, so the defaults below apply only when it
 * is built in code, and a key missing from the JSON leaves even a non-null property null.
 */
@Keep
@Parcelize
data class Credit(
    @SerializedName("id") val id: Int,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("days") val days: String?,
    @SerializedName("percentage") val percentage: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("iva") val iva: String,
    @SerializedName("amountPaid") val amountPaid: String? = "",
    @SerializedName("toPay") val toPay: String? = "",
    @SerializedName("numberOfPayments") val numberOfPayments: Int?,
    @SerializedName("payments") val payments: List<Payment>,
    @SerializedName("percentageIva") val percentageIva: String,
    @SerializedName("status") val status: Status,
    @SerializedName("subTotal") val subTotal: String,
    @SerializedName("total") val total: String,
    @SerializedName("totalComission") val totalComission: String,
    @SerializedName("totalComissionIva") val totalCommissionIva: String,
    @SerializedName("nextPayment") val nextPayment: NextPayment? = null,
    @SerializedName("dateRequest") val dateRequest: String,
    @SerializedName("amountPay") val amountPay: String,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("pay") val pay: Int,
    @SerializedName("nexPay") val nextPay: List<Payment>?
) : Parcelable {

    companion object {
        const val CREDIT = "credit"
    }

    /**
     * Gson picks each constant by its annotated wire string, and any other string decodes to null.
     */
    enum class Status {
        @SerializedName("IN_REVIEW")
        IN_REVIEW,

        @SerializedName("PRE_APPROVED_BY_OBVAZA")
        PRE_APPROVED_BY_OBVAZA,

        /**
         * The JSON sends ACCEPTED_BY_CUSTOMER, while code and name() see APPROVED_BY_CUSTOMER.
         */
        @SerializedName("ACCEPTED_BY_CUSTOMER")
        APPROVED_BY_CUSTOMER,

        @SerializedName("APPROVED_BY_OBVAZA")
        APPROVED_BY_OBVAZA,

        @SerializedName("REJECTED_BY_OBVAZA")
        REJECTED_BY_OBVAZA,

        @SerializedName("REJECTED_BY_CUSTOMER")
        REJECTED_BY_CUSTOMER,

        @SerializedName("ACTIVE")
        ACTIVE,

        @SerializedName("PAID")
        PAID,
    }
}
