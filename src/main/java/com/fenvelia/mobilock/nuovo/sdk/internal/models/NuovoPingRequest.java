/*
 * Holds the ping payload that Gson writes under snake_case keys. The lock flag comes from the
 * constructor and the notification setting is read from the SDK context. Device state and the
 * rooted flag are set afterwards.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.annotations.SerializedName;
import com.fenvelia.mobilock.nuovo.sdk.Nuovo;

/**
 * Ping Request Model To Store All Ping Data, This Will Be Sent To Server
 */
public final class NuovoPingRequest {

    @SerializedName("locked")
    private boolean isLocked;

    @SerializedName("are_notifications_enabled")
    private boolean areNotificationsEnabled;

    /**
     * Stays -1 in the payload until setDeviceState is called.
     */
    @SerializedName("device_state")
    private int deviceState = -1;

    @SerializedName("rooted")
    private boolean rooted;

    public NuovoPingRequest(boolean locked) {
        this.isLocked = locked;

        try {
            areNotificationsEnabled = NotificationManagerCompat.from(Nuovo.Companion.instance().context()).areNotificationsEnabled();
        } catch (Exception e) {
            // If reading the context or the notification setting throws, notifications are
            // reported as enabled so that construction still succeeds.
            areNotificationsEnabled = true;
        }
    }

    public final int getDeviceState() {
        return deviceState;
    }

    public final void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public final void setRooted(boolean rooted) {
        this.rooted = rooted;
    }
}
