/*
 * Room access to two tables through one interface: phone_numbers (read, look up, delete by number,
 * clear, insert) and used_codes (insert, look up by code). The two insert overloads differ by
 * parameter type, and each writes its own table.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhoneNumber
import com.fenvelia.mobilock.nuovo.sdk.internal.models.UsedCodes

/**
 * White-listed phone numbers and used unlock codes (NUDatabase.phoneNumberDao).
 */
@Dao
interface PhoneNumberDao {
    @Query("SELECT * FROM phone_numbers")
    fun all(): List<PhoneNumber>

    /**
     * Exact string match, so the same number written differently is not found. Null matches
     * nothing.
     */
    @Query("SELECT * FROM phone_numbers WHERE number = :number LIMIT 1")
    fun byNumber(number: String?): PhoneNumber?

    @Query("DELETE FROM phone_numbers WHERE number = :number")
    fun deleteByNumber(number: String?)

    /**
     * Clears phone_numbers only; used_codes is left as it is.
     */
    @Query("DELETE FROM phone_numbers")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(phoneNumber: PhoneNumber)

    /**
     * Writes to used_codes, overwriting a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(usedCode: UsedCodes)

    /**
     * Null when the code has never been stored.
     */
    @Query("SELECT * FROM used_codes WHERE code = :code LIMIT 1")
    fun findByCode(code: String?): UsedCodes?
}
