package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * When their keys are absent, id and userId stay at 0. The String fields are lateinit, so a key
 * that is missing or null leaves its field unset, and toString, equals and hashCode then throw.
 * deletedAt is the exception: when it is unset, these three treat it as null.
 */
class PostAccountRs {
    @SerializedName("id")
    var id = 0

    @SerializedName("bankName")
    lateinit var bankName: String

    @SerializedName("cardNumber")
    lateinit var cardNumber: String

    @SerializedName("createdAt")
    lateinit var createdAt: String

    @SerializedName("updatedAt")
    lateinit var updatedAt: String

    @SerializedName("deletedAt")
    lateinit var deletedAt: String

    @SerializedName("userId")
    var userId = 0

    private fun deletedAtOrNull(): String? = if (this::deletedAt.isInitialized) deletedAt else null

    override fun toString(): String {
        return "PostAccountRs(id=$id, bankName=$bankName, " +
                "cardNumber=$cardNumber, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "deletedAt=${deletedAtOrNull()}, " +
                "userId=$userId" +
                ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PostAccountRs) return false
        val that = o
        if (id != that.id) return false
        if (bankName != that.bankName) return false
        if (cardNumber != that.cardNumber) return false
        if (createdAt != that.createdAt) return false
        if (updatedAt != that.updatedAt) return false
        if (deletedAtOrNull() != that.deletedAtOrNull()) return false
        return userId == that.userId
    }

    /**
     * For an Int, hashCode is the value itself, so id seeds the result directly. Example: id 5
     * starts result at 5.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + bankName.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (deletedAtOrNull()?.hashCode() ?: 0)
        result = 31 * result + userId
        return result
    }
}
