package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import pa.f_2;

import annotations.Nullable2;

/**
 * Class which holds information about the inactivity message:
 * the message and when to show it
 */
public final class InactivityMessageModel {
    /**
     * Room ignores both fields, so neither becomes a column. Gson still fills them from the JSON
     * keys.
     */
    @Ignore
    @f_2
    @Nullable2
    @SerializedName("message")
    protected String message;

    /**
     * Primitive, so it stays 0 when show_message_before is absent.
     */
    @Ignore
    @f_2
    @SerializedName("show_message_before")
    protected int showMessageBefore;

    /**
     * Gets the message that needs to shown on the lock screen
     * when device remains inactive
     */
    @Nullable2
    public final String getMessage() {
        return message;
    }

    /**
     * Gets the time before which the inactivity message is shown
     */
    public final int getShowMessageBefore() {
        return showMessageBefore;
    }
}
