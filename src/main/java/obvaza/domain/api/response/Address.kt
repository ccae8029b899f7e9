/*
 * Holds one address record that Gson builds from an API response, filling each property from the
 * JSON key in its SerializedName annotation; createdAt and updatedAt stay raw strings.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

/**
 * numInt is typed Any, so Gson accepts whatever JSON type arrives for it.
 */
data class Address(
    @SerializedName("city")
    var city: String,
    @SerializedName("createdAt")
    var createdAt: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("municipality")
    var municipality: String,
    @SerializedName("numExt")
    var numExt: String,
    @SerializedName("numInt")
    var numInt: Any,
    @SerializedName("personId")
    var personId: Int,
    @SerializedName("state")
    var state: String,
    @SerializedName("street")
    var street: String,
    @SerializedName("suburb")
    var suburb: String,
    @SerializedName("updatedAt")
    var updatedAt: String,
    @SerializedName("zipCode")
    var zipCode: String,
    @SerializedName("livingPlace")
    var livingPlace: String,
    @SerializedName("voucher")
    var voucher: String
)
