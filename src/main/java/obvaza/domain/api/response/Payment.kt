/*
 * Holds one scheduled payment that Gson decodes from JSON, keeping amounts, dates and day counts
 * as strings. @Parcelize generates the Parcelable code, so an instance can travel between Android
 * components inside a Bundle or Intent.
 */
package obvaza.domain.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("days")
    val days: String,
    @SerializedName("amountPaid")
    val amountPaid: String?,
    @SerializedName("toPay")
    val toPay: String?,
    @SerializedName("totaldebt")
    val totaldebt: String?,
    @SerializedName("status")
    val status: StatusPay,
    @SerializedName("no")
    val payNumber: String?
) :
    Parcelable {
    enum class StatusPay {
        @SerializedName("TO_PAY")
        TO_PAY,

        @SerializedName("PAID")
        PAID,

        @SerializedName("LATE_PAYMENT")
        LATE_PAYMENT,
    }
}
