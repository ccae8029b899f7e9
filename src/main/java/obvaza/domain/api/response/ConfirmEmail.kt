/*
 * A Parcelable holder for the verifiedEmail string, with a nested Status enum.
 */
package obvaza.domain.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmEmail(
    @SerializedName("verifiedEmail") val verifiedEmail: String
) : Parcelable {
    /**
     * Each constant stores a status string identical to its own name.
     */
    enum class Status(val status: String) {
        NOT_SENT("NOT_SENT"),
        SENT("SENT"),
        CONFIRMED("CONFIRMED"),
    }
}
