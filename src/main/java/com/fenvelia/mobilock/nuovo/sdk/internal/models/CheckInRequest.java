package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

/**
 * Check in request with all required meta information to update
 * the Nuovo Smart lock cloud
 */
public final class CheckInRequest {
    @Nullable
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
    @Nullable
    @SerializedName(value = "key")
    private final String qrCodeKey;

    /**
     * Sent under the JSON key code.
     */
    @Nullable
    @SerializedName(value = "code")
    private final String enrollmentCode;

    public CheckInRequest(@Nullable DeviceInfo deviceInfo, boolean knoxSupport, boolean isDeviceOwner,
                          @Nullable String qrCodeKey, @Nullable String enrollmentCode) {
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
