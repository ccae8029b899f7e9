package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request model reporting the enterprise SDK activation state and whether the app is device owner.
 */
public final class NuovoEnterpriseActivationRequest {

    /**
     * There is no constructor or setter here, so both flags stay false unless Gson fills them.
     */
    @SerializedName("sdk_activated")
    private boolean sdkActivated;
    @SerializedName("is_device_owner")
    private boolean isDeviceOwner;

}
