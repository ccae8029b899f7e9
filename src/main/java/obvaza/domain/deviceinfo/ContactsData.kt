package obvaza.domain.deviceinfo

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import obvaza.domain.deviceinfo.models.ContactInfo

/**
 * Reads the phone numbers of the contacts through ContactsContract. Needs READ_CONTACTS, which
 * the app asks for elsewhere; a null cursor gives an empty list.
 */
class ContactsData(private val context: Context) {

    /** One entry per phone number, so a contact with two numbers appears twice. */
    val contacts: ArrayList<ContactInfo>
        get() {
            val contacts = ArrayList<ContactInfo>()
            context.contentResolver.query(
                Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.NUMBER), null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    contacts.add(ContactInfo(cursor.getString(0) ?: "", cursor.getString(1) ?: ""))
                }
            }
            return contacts
        }
}
