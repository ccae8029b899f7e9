package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

public final class ConfirmCheckInResponse {

    /**
     * Terms agreement URL
     */
    @Nullable
    @SerializedName("eula_url")
    private String eulaURL;

    @NotNull @SerializedName("device_id")
    private final String deviceId;

    /**
     * Gson calls this constructor, so deviceId is empty rather than null when device_id is
     * missing. A present value overwrites the final field reflectively.
     */
    public ConfirmCheckInResponse() {
        deviceId = "";
    }

    @NotNull
    public final String deviceId() {
        return deviceId;
    }

    @Nullable public final String getEulaURL() {
        return eulaURL;
    }
}
