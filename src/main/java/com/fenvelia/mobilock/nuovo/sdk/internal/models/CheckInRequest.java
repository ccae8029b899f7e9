package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import annotations.Nullable2;

/**
 * Check in request with all required meta information to update
 * the Nuovo Smart lock cloud
 */
public final class CheckInRequest {
    @Nullable2
    private final DeviceInfo device;

    @SerializedName("knox_support")
    private final boolean knoxSupport;

    @SerializedName("is_device_owner")
    private final boolean isDeviceOwner;

    @SerializedName("enrollment_mode")
    private final int enrollmentMode;

    /**
     * Sent under the JSON key key, not under the field name.
     */
    @Nullable2
    @SerializedName(value = "key")
    private final String qrCodeKey;

    /**
     * Sent under the JSON key code.
     */
    @Nullable2
    @SerializedName(value = "code")
    private final String enrollmentCode;

    public CheckInRequest(@Nullable2 DeviceInfo deviceInfo, boolean knoxSupport, boolean isDeviceOwner,
                          @Nullable2 String qrCodeKey, @Nullable2 String enrollmentCode) {
        this.device = deviceInfo;
        this.knoxSupport = knoxSupport;
        this.isDeviceOwner = isDeviceOwner;
        this.qrCodeKey = qrCodeKey;
        this.enrollmentCode = enrollmentCode;
        // Always sent as 10 regardless of the constructor arguments. It is not derived from
        // EnrollmentMode.
        this.enrollmentMode = 10;
    }
}
