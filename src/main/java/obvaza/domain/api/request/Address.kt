/*
 * Holds a postal address as a Gson request body; each property maps to the JSON key of the same
 * name, and only numInt may be null.
 */
package obvaza.domain.api.request

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashing and copy use all ten properties; because they are var,
 * changing one alters the hash.
 */
data class Address(
    @SerializedName("city")
    var city: String,

    @SerializedName("municipality")
    var municipality: String,

    @SerializedName("numExt")
    var numExt: String,

    @SerializedName("numInt")
    var numInt: String?,

    @SerializedName("state")
    var state: String,

    @SerializedName("street")
    var street: String,

    @SerializedName("suburb")
    var suburb: String,

    @SerializedName("zipCode")
    var zipCode: String,


    @SerializedName("livingPlace")
    var livingPlace: String,

    @SerializedName("voucher")
    var voucher: String
)
