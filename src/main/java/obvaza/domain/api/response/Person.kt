/*
 * Models a person's profile exchanged as JSON through Gson, with every field optional and mapped
 * by @SerializedName to its key. An instance can be built with just an email. The var fields are
 * then filled by deserialization or by assignment. id and address are val with null initializers,
 * so this code never sets them itself. equals and hashCode both cover all sixteen fields in the
 * same order, so two instances match only when every field matches.
 */
package obvaza.domain.api.response

import com.google.gson.annotations.SerializedName

import obvaza.domain.api.request.Address

/**
 * email is the only value that can be given at construction. Because that parameter has a default,
 * Kotlin also emits a no-argument constructor.
 */
class Person(email: String? = null) {
    @SerializedName("id")
    val personId: Int? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("secondName")
    var secondName: String? = null

    @SerializedName("firstSurname")
    var firstSurname: String? = null

    @SerializedName("secondSurname")
    var secondSurname: String? = null

    @SerializedName("birthDate")
    var birthDate: String? = null

    @SerializedName("curp")
    var curp: String? = null

    @SerializedName("email")
    var email: String? = email

    @SerializedName("address")
    val address: Address? = null

    @SerializedName("rfc")
    var rfc: String? = null

    @SerializedName("facebook")
    var facebook: String? = null

    @SerializedName("instagram")
    var instagram: String? = null

    @SerializedName("civilStatus")
    var civilStatus: String? = null

    /**
     * Named economicDependents in Kotlin but bound to the JSON key dependenciesNumber, and held as
     * a string rather than a number.
     */
    @SerializedName("dependenciesNumber")
    var economicDependents: String? = null


    @SerializedName("socialMedia")
    var socialMedia: String? = null


    @SerializedName("religion")
    var religion: String? = null

    /**
     * Sets secondName to null. With Gson's default settings a null field is left out when
     * serializing, so the key disappears from the output instead of being sent empty.
     */
    fun clearSecondName() {
        this.secondName = null
    }

    /**
     * Lists every field in declaration order. address is printed through its own toString.
     */
    override fun toString(): String {
        return "Person(personId=$personId, firstName=$firstName, " +
                "secondName=$secondName, firstSurname=$firstSurname, " +
                "secondSurname=$secondSurname, birthDate=$birthDate, curp=$curp, " +
                "email=$email, address=$address, " +
                "rfc=$rfc, facebook=$facebook, " +
                "instagram=$instagram, civilStatus=$civilStatus, " +
                "economicDependents=$economicDependents, socialMedia=$socialMedia, " +
                "religion=$religion" +
                ")"
    }

    /**
     * Compares fields one by one and returns false at the first mismatch. address is compared with
     * Address.equals, so that part of the result depends on how Address defines equality.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Person) return false
        val person = o
        if (personId != person.personId) return false
        if (firstName != person.firstName) return false
        if (secondName != person.secondName) return false
        if (firstSurname != person.firstSurname) return false
        if (secondSurname != person.secondSurname) return false
        if (birthDate != person.birthDate) return false
        if (curp != person.curp) return false
        if (email != person.email) return false
        if (address != person.address) return false
        if (rfc != person.rfc) return false
        if (facebook != person.facebook) return false
        if (instagram != person.instagram) return false
        if (civilStatus != person.civilStatus) return false
        if (economicDependents != person.economicDependents) return false
        if (socialMedia != person.socialMedia) return false
        return religion == person.religion
    }

    /**
     * Adds each field's hash into the running result with multiplier 31, using 0 for null, and
     * wraps on Int overflow. For example, with only firstName set to a string whose hash is h, the
     * result is h·31^14, from the fourteen fields that follow it.
     */
    override fun hashCode(): Int {
        var result = personId?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (secondName?.hashCode() ?: 0)
        result = 31 * result + (firstSurname?.hashCode() ?: 0)
        result = 31 * result + (secondSurname?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (curp?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (rfc?.hashCode() ?: 0)
        result = 31 * result + (facebook?.hashCode() ?: 0)
        result = 31 * result + (instagram?.hashCode() ?: 0)
        result = 31 * result + (civilStatus?.hashCode() ?: 0)
        result = 31 * result + (economicDependents?.hashCode() ?: 0)
        result = 31 * result + (socialMedia?.hashCode() ?: 0)
        result = 31 * result + (religion?.hashCode() ?: 0)
        return result
    }
}
