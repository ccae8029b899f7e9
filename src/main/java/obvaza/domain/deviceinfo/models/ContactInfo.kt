/*
 * Immutable pair of a contact's id and phone number, both non-null strings.
 */
package obvaza.domain.deviceinfo.models

data class ContactInfo(
    val contactId:String,
    val contactNumber:String
)
