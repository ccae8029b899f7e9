package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import annotations.Nullable2;

/**
 * No SerializedName is set, so Gson writes the tracking data under the field name deviceInfo,
 * unlike DeviceInfoRequest, which uses device.
 */
public final class ConfirmCheckInRequest {
    /**
     * Holds the basic tracking data for the device
     */
    @Nullable2
    private DeviceInfo deviceInfo;

    public ConfirmCheckInRequest(@Nullable2 final DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Nullable2
    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final void setDeviceInfo(@Nullable2 DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

}
