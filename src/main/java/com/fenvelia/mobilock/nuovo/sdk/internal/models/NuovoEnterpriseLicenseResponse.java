package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * Response Model to store enterprise licensing keys.
 *
 * @param licenseKey Enterprise license key
 *
 * @param backwardCompatibleLicenseKey backward compatible license key
 */

public final class NuovoEnterpriseLicenseResponse {

    /**
     * Gson leaves this null when "key" is absent, and getEnterpriseKey then stores null as both
     * the old and current key.
     */
    @Nullable
    @SerializedName("key")
    private String licenseKey;

    @Nullable
    @SerializedName("backward_compatible_key")
    private String backwardCompatibleLicenseKey;

    /**
     * Get the enterprise license key from response model and builds EnterpriseLicenseKey entity.
     */
    @NotNull
    public final EnterpriseLicenseKey getEnterpriseKey() {
        EnterpriseLicenseKey knoxLicenseKey = new EnterpriseLicenseKey();
        // The license key is stored both as the old key and as the current key
        knoxLicenseKey.setKnoxOldKey(licenseKey);

        knoxLicenseKey.setKnoxLicenseKey(licenseKey);

        // A missing backward_compatible_key passes through as null.
        knoxLicenseKey.setKnoxBackwardCompatibleLicenseKey(backwardCompatibleLicenseKey);

        return knoxLicenseKey;
    }


}
