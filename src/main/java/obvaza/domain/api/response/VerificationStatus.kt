package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * Identity verification state; Gson maps a status string not listed here to null.
 */
data class VerificationStatus(
    @SerializedName("status")
    val status: Status
) {
    enum class Status {
        @SerializedName("VERIFIED")
        VERIFIED,
        @SerializedName("NOT_VERIFIED")
        NOT_VERIFIED,
        @SerializedName("REJECTED")
        REJECTED,
        @SerializedName("REVIEW_NEEDED")
        REVIEW_NEEDED,
        @SerializedName("CANCELLED")
        CANCELLED
    }
}
