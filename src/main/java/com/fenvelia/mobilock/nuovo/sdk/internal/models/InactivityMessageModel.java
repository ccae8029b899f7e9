package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import com.google.gson.annotations.Expose;

import androidx.annotation.Nullable;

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
    @Expose
    @Nullable
    @SerializedName("message")
    protected String message;

    /**
     * Primitive, so it stays 0 when show_message_before is absent.
     */
    @Ignore
    @Expose
    @SerializedName("show_message_before")
    protected int showMessageBefore;

    /**
     * Gets the message that needs to shown on the lock screen
     * when device remains inactive
     */
    @Nullable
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
