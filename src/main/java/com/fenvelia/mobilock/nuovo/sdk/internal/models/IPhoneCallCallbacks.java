package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import android.content.Context;

import annotations.Nullable2;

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
    void onIncomingCallReceived(@Nullable2 Context context, @Nullable2 String incomingNumber);

    /**
    * Responsible for capturing ongoing phone call
     *  @param context The context
      * @param incomingNumber Incoming phone number.
    */
    void onIncomingCallAnswered(@Nullable2 Context context, @Nullable2 String incomingNumber);

    /**
     * Responsible for capturing details of ended phone call.
     *  @param context The context
      * @param incomingNumber Incoming phone number.
     */
    void onIncomingCallEnded(@Nullable2 Context context, @Nullable2 String incomingNumber);

    /**
     * Responsible for capturing details of missed call.
      *  @param context The context
      * @param incomingPhoneNumber Incoming phone number.
     */
    void onMissedCall(@Nullable2 Context context, @Nullable2 String incomingPhoneNumber);

    /**
     * Responsible for capturing details of outgoing phone call
     */
    void onOutgoingCallStarted(@Nullable2 Context context, @Nullable2 String outgoingPhoneNumber);

    /**
     * Responsible for capturing details of outgoing phone call
     */
    void onOutgoingCallEnded(@Nullable2 Context context, @Nullable2 String outgoingPhoneNumber);
}
