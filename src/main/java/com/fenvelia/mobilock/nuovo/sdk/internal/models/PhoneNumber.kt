package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import android.database.SQLException

@Entity(tableName = "phone_numbers")
class PhoneNumber {

    interface Columns {
        companion object {
            const val ID = "id"
            const val NUMBER = "number"
            const val WHITE_LISTED = "white_listed"
        }
    }

    /**
     * With autoGenerate, inserting an entity whose id is 0 lets the database assign the id.
     */
    @Transient
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = Columns.ID)
@JvmField
    var mId: Long = 0


    @ColumnInfo(name = Columns.NUMBER)
@JvmField
    var mNumber: String? = null


    /**
     * defaultValue applies to rows inserted at the SQL level; objects built in code start as true
     * to match.
     */
    @ColumnInfo(name = Columns.WHITE_LISTED, defaultValue = "1")
@JvmField
    var mWhiteListed = true

    var id: Long
        get() = mId
        set(value) {
            mId = value
        }

    var number: String?
        get() = mNumber
        set(value) {
            mNumber = value
        }

    var isWhiteListed: Boolean
        get() = mWhiteListed
        set(value) {
            mWhiteListed = value
        }

    companion object {

        /**
         * database()!! throws a NullPointerException when there is no database, and that is not
         * caught here.
         */
        fun delete(number: String) {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().deleteByNumber(number)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        fun deleteAll() {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().deleteAll()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        fun save(phoneNumber: PhoneNumber) {
            try {
                (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().insert(phoneNumber)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        /**
         * Returns null only after an SQLException; otherwise it returns whatever the DAO returns.
         */
        fun getAll(): List<PhoneNumber>? {
            try {
                return (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().all()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * A stored row whose number is null makes number!! throw, and that NullPointerException is
         * not caught. Numbers added before an SQLException stay in the returned list.
         */
        fun allAsStringList(): List<String> {
            val stringList: MutableList<String> = ArrayList()
            try {
                for (phoneNumber in (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().all()) {
                    stringList.add(phoneNumber.number!!)
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            return stringList
        }

        fun getByNumber(s: String?): PhoneNumber? {
            try {
                return (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().byNumber(s)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * build() returns the same instance every time, so setters called after build still change the
     * object that was already returned.
     */
    class Builder {
        private val mPhoneNumber: PhoneNumber
        fun setNumber(number: String): Builder {
            mPhoneNumber.number = number
            return this
        }

        fun setWhiteListed(whiteListed: Boolean): Builder {
            mPhoneNumber.isWhiteListed = whiteListed
            return this
        }

        fun build(): PhoneNumber {
            return mPhoneNumber
        }

        init {
            mPhoneNumber = PhoneNumber()
        }
    }
}
