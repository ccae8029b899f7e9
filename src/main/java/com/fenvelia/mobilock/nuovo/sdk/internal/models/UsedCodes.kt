/*
 * Records codes as rows of the Room table used_codes and answers whether a given code is already
 * stored. save inserts a new row through the DAO of the database held by the Nuovo instance, and
 * isCodeUsed looks the code up through the same DAO. Both catch any exception and log it, so a
 * failing database means save stores nothing and isCodeUsed reports false.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.google.gson.annotations.Expose

@Entity(tableName = "used_codes")
class UsedCodes {

    /**
     * Room fills this in on insert, so a freshly built instance keeps 0 until it is saved.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = Columns.ID)
    @Expose
    var id: Long = 0

    @JvmField
    @ColumnInfo(name = Columns.CODE)
    @Expose
    var mCode: String? = null

    companion object {
        /**
         * Does not call isCodeUsed first, so saving the same code twice inserts a second row with
         * a new id.
         */
        fun save(mCode: String?) {
            try {
                val usedCode = UsedCodes().apply {
                    this.mCode = mCode
                }
                (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().insert(usedCode)
            } catch (e: java.lang.Exception) {
                Log2.logger.log("Could not save used code: %s", e.toString())
            }
        }

        /**
         * Checks whether the code has been used or not
         */
        fun isCodeUsed(source: String?): Boolean {
            // Starting at false means any exception during the lookup is reported as an unused
            // code.
            var used = false
            try {
                used = (Nuovo.instance() as NuovoInternal).database()!!.phoneNumberDao().findByCode(source) != null;
            } catch (e: java.lang.Exception) {
                Log2.logger.log("Could not check used code: %s", e.toString())
            }
            Log2.logger.log("isUsed code %s used - %s", source, used)
            return used
        }
    }

    internal interface Columns {
        companion object {
            const val ID = "id"
            const val CODE = "code"
        }
    }
}
