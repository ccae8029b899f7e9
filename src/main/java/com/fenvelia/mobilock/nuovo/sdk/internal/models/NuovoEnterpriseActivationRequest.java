package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request model reporting the enterprise SDK activation state and whether the app is device owner.
 */
public final class NuovoEnterpriseActivationRequest {

    @SerializedName("sdk_activated")
    private boolean sdkActivated;
    @SerializedName("is_device_owner")
    private boolean isDeviceOwner;

    public NuovoEnterpriseActivationRequest(boolean sdkActivated, boolean isDeviceOwner) {
        this.sdkActivated = sdkActivated;
        this.isDeviceOwner = isDeviceOwner;
    }
}
