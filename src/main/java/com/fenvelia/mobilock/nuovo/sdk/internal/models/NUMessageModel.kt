/*
 * Carries a message summary between Android components as a Parcelable. writeToParcel flattens the
 * seven properties, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.os.Parcel
import android.os.Parcelable

class NUMessageModel(val messageHashCode: Int,
                     val generatedId: String?,
                     val senderName: String?,
                     val content: String?,
                     val unreadCount: Int,
                     val showPayButton: Boolean,
                     val payButtonText: String?) : Parcelable {
    /**
     * Reads must match the order in writeToParcel exactly; swapping two reads would shift every
     * later value. Any stored flag value other than 1 reads back as false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageHashCode)
        parcel.writeString(generatedId)
        parcel.writeString(senderName)
        parcel.writeString(content)
        parcel.writeInt(unreadCount)
        // The flag is written as the int 1 or 0 and read back as value == 1.
        parcel.writeInt(if (showPayButton) 1 else 0)
        parcel.writeString(payButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NUMessageModel> {
            override fun createFromParcel(parcel: Parcel): NUMessageModel {
                return NUMessageModel(parcel)
            }

            override fun newArray(size: Int): Array<NUMessageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
