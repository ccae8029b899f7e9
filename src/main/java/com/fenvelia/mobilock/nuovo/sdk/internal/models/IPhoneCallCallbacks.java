package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Interface for phone call callbacks
 */
public interface IPhoneCallCallbacks
{
    /**
     * Responsible for capturing incoming phone call
     * @param context The context
     * @param incomingNumber Incoming phone number.
     */
    void onIncomingCallReceived(@Nullable Context context, @Nullable String incomingNumber);

    /**
    * Responsible for capturing ongoing phone call
     *  @param context The context
      * @param incomingNumber Incoming phone number.
    */
    void onIncomingCallAnswered(@Nullable Context context, @Nullable String incomingNumber);

    /**
     * Responsible for capturing details of ended phone call.
     *  @param context The context
      * @param incomingNumber Incoming phone number.
     */
    void onIncomingCallEnded(@Nullable Context context, @Nullable String incomingNumber);

    /**
     * Responsible for capturing details of missed call.
      *  @param context The context
      * @param incomingPhoneNumber Incoming phone number.
     */
    void onMissedCall(@Nullable Context context, @Nullable String incomingPhoneNumber);

    /**
     * Responsible for capturing details of outgoing phone call
     */
    void onOutgoingCallStarted(@Nullable Context context, @Nullable String outgoingPhoneNumber);

    /**
     * Responsible for capturing details of outgoing phone call
     */
    void onOutgoingCallEnded(@Nullable Context context, @Nullable String outgoingPhoneNumber);
}
