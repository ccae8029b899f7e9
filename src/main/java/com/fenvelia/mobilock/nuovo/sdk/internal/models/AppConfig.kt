/*
 * Holds one enrollment configuration as a Room row in the "config" table. Its Gson-exposed fields
 * hold the id, base URL, QR code key, raw payload and auto-enroll flag. Room uses the empty
 * constructor and fills the public fields directly, while the other constructor assigns a fresh
 * random id. The accessors add fallbacks: baseURL() and host substitute a fixed default when the
 * URL is missing or cannot be parsed.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.net.URL
import java.util.UUID

import com.google.gson.annotations.Expose

@Entity(tableName = "config")
class AppConfig {
    /**
     * Primary key. It stays empty when built through the no-argument constructor, so such an
     * object needs an id before it is stored.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    @Expose
    @JvmField
    var mId: String = ""

    @ColumnInfo(name = "base_url")
    @Expose
    @JvmField
    var mBaseURL: String? = null

    @ColumnInfo(name = "qr_code_key")
    @Expose
    @JvmField
    var mKey: String? = null

    @ColumnInfo(name = "raw")
    @Expose
    @JvmField
    var mRaw: String? = null

    @ColumnInfo(name = "auto_enroll")
    @Expose
    @JvmField
    var mAutoEnroll = false

    constructor()
    /**
     * Each call generates a new UUID, so two configs built from identical values still become
     * separate rows.
     */
    constructor(baseURL: String, mKey: String?, mRaw: String?, passcode: String?, mAutoEnroll: Boolean, flags: Int) {
        mId = UUID.randomUUID().toString()
        mBaseURL = baseURL
        this.mKey = mKey
        this.mRaw = mRaw
        this.mAutoEnroll = mAutoEnroll
    }

    fun id(): String? {
        return mId
    }

    fun autoEnroll(): Boolean {
        return mAutoEnroll
    }

    /**
     * A null mBaseURL yields the built-in default, so callers never receive null here.
     */
    fun baseURL(): String {
        return if (mBaseURL != null) {
            mBaseURL!!
        } else "https://api-android.example"
    }

    val host: String
        /**
         * A malformed base URL makes URL() throw MalformedURLException. For example, "not a url"
         * is caught here, and the host of the default URL is returned instead.
         */
        @Synchronized get() {
            return try {
                val host: String = URL(baseURL()).getHost()
                host
            } catch (e: Exception) {
                URL("https://api-android.example").getHost()
            }
        }

    @Synchronized
    fun key(): String? {
        return mKey
    }

    fun raw(): String? {
        return mRaw
    }

    override fun toString(): String {
        return StringBuilder("ID: $mId")
            .append("\nURL: $mBaseURL")
            .append("\nKEY: $mKey")
            .append("\nRAW: $mRaw")
            .append("\nAuto-Enroll: $mAutoEnroll")
            .toString()
    }
}
