/*
 * Wraps one required apk string, serialized by Gson under the key apk, with value equality on that
 * string alone.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

/**
 * The field is private and immutable, so it is fixed at construction and leaves only through JSON
 * or toString.
 */
class CheckVersionRequest(
    @SerializedName("apk")
    private val apk: String
) {
    override fun toString(): String {
        return "CheckVersionRequest(apk=$apk)"
    }

    override fun hashCode(): Int {
        return apk.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckVersionRequest) return false

        if (apk != other.apk) return false

        return true
    }
}
