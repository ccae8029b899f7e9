package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Update Immediate Lock Sdk State To Server
 *
 * @param state Current state of the client
 * @param reason Reason for the device state
 */
public final class NuovoLockStateModel {
    @SerializedName("client_state")
    private final int state;

    @SerializedName("device_state_reason")
    @Nullable
    private final String reason;

    /**
     * Both values are fixed at construction. The reason may be null.
     */
    public NuovoLockStateModel(int state, @Nullable String reason) {
        this.state = state;
        this.reason = reason;
    }
}
