package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

/**
 * Request which holds the tracking information
 * for the device
 */
public final class DeviceInfoRequest {

    /**
     * Holds the basic tracking data for the device
     */
    @Nullable
    private DeviceInfo device;

    /**
     * Serialised under the key device. A null value is omitted unless the Gson instance is set to
     * serialise nulls.
     */
    public DeviceInfoRequest(final @Nullable DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

    @Nullable
    public final DeviceInfo getDevice() {
        return device;
    }

    public final void setDevice(final @Nullable DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

}
