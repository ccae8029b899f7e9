package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

/**
 * Holds response for the enterprise license request
 */
public final class EnterpriseLicenseKey {
    /**
     * The JSON key key maps to the old Knox key, not to knox_sdk_key.
     */
    @SerializedName(value = "key")
    @Nullable
    private String knoxOldLicenseKey;

    @SerializedName(value = "knox_sdk_key")
    @Nullable
    private String knoxLicenseKey;

    @SerializedName("knox_backward_compatible_key")
    @Nullable
    private String knoxBackwardCompatibleLicenseKey;

    /**
     * Arrives as an array and may be null or empty. The setter keeps the caller's array reference,
     * so later edits to that array show through here.
     */
    @SerializedName("lenovo_sdk_keys")
    @Nullable
    private String[] lenovoLicenseKey;

    /**
     * Gets the backward compatible Knox license key
     */
    @Nullable
    public final String getKnoxBackwardCompatibleLicenseKey() {
        return knoxBackwardCompatibleLicenseKey;
    }

    /**
     * Gets the Knox sdk license key
     */
    @Nullable
    public final String getKnoxLicenseKey() {
        return knoxLicenseKey;
    }

    /**
     * Gets the old license key for the Samsung knox SDK if available
     */
    @Nullable
    public final String getKnoxOldLicenseKey() {
        return knoxOldLicenseKey;
    }

    /**
     * Gets the Lenovo sdk license keys
     */
    @Nullable
    public final String[] getLenovoLicenseKey() {
        return lenovoLicenseKey;
    }

    /**
     * Sets the backward compatible Knox license key
     */
    public final void setKnoxBackwardCompatibleLicenseKey(@Nullable String knoxLicenseKey) {
        this.knoxBackwardCompatibleLicenseKey = knoxLicenseKey;
    }

    /**
     * Sets the Knox sdk license key
     */
    public final void setKnoxLicenseKey(@Nullable String knoxLicenseKey) {
        this.knoxLicenseKey = knoxLicenseKey;
    }

    /**
     * Sets the old license key for the Samsung knox SDK
     */
    public final void setKnoxOldKey(@Nullable String knoxOldLicenseKey) {
        // Writes the same field as setKnoxOldLicenseKey, so either setter replaces the other's
        // value.
        this.knoxOldLicenseKey = knoxOldLicenseKey;
    }

    /**
     * Sets the old license key for the Samsung knox SDK
     */
    public final void setKnoxOldLicenseKey(@Nullable String knoxOldLicenseKey) {
        this.knoxOldLicenseKey = knoxOldLicenseKey;
    }


    /**
     * Sets the Lenovo sdk license keys
     */
    public final void setLenovoLicenseKey(@Nullable String[] lenovoLicenseKey) {
        this.lenovoLicenseKey = lenovoLicenseKey;
    }
}
