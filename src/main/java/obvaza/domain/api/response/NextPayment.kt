/*
 * Holds the next payment's date, amount and days, all as strings. Parcelize generates the
 * Parcelable code, so an instance can be placed in an Android Bundle or Intent.
 */
package obvaza.domain.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextPayment(
    @SerializedName("date")
    val date: String,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("days")
    val days: String
): Parcelable
