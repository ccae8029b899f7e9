package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import annotations.Nullable2;

/**
 * Request which holds the tracking information
 * for the device
 */
public final class DeviceInfoRequest {

    /**
     * Holds the basic tracking data for the device
     */
    @Nullable2
    private DeviceInfo device;

    /**
     * Serialised under the key device. A null value is omitted unless the Gson instance is set to
     * serialise nulls.
     */
    public DeviceInfoRequest(final @Nullable2 DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

    @Nullable2
    public final DeviceInfo getDevice() {
        return device;
    }

    public final void setDevice(final @Nullable2 DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

}
