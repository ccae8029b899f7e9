package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

/**
 * No SerializedName is set, so Gson writes the tracking data under the field name deviceInfo,
 * unlike DeviceInfoRequest, which uses device.
 */
public final class ConfirmCheckInRequest {
    /**
     * Holds the basic tracking data for the device
     */
    @Nullable
    private DeviceInfo deviceInfo;

    public ConfirmCheckInRequest(@Nullable final DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Nullable
    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final void setDeviceInfo(@Nullable DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

}
