package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fenvelia.mobilock.nuovo.sdk.Nuovo;
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2;

/**
 * Request Model for Getting an enterprise license from server
 */
public final class NuovoEnterpriseLicenseRequest {

    @Nullable
    @SerializedName("provider_name")
    private final String providerName;

    /**
     * Make and model stay null if reading device info fails, while the provider name is still set.
     */
    @Nullable
    @SerializedName("make")
    private String make;

    @Nullable
    @SerializedName("model")
    private String model;

    /**
     * Create a license request model carrying the provider name and the device make and model.
     *
     * @param providerName enterprise license provider
     */
    public NuovoEnterpriseLicenseRequest(@Nullable String providerName) {
        this.providerName = providerName;
        // Any exception from the context or device lookup is logged rather than thrown, so the
        // request is always built.
        try {
            DeviceMetrics.Device device = new DeviceMetrics.Device(Nuovo.Companion.instance().context());
            this.make = device.getDeviceMake();
            this.model = device.getDeviceModel();
        } catch (Exception e) {
            Log2.INSTANCE.logException(e, "NuovoEnterpriseLicenseRequest # Getting exception while fetching device info");
        }
    }
}
