/*
 * Holds one notification message from JSON: its title, body, creation time as text, id and read
 * flag. Notifications keeps a list of these.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("body")
    val body: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("title")
    val title: String
)
