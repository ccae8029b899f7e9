package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import annotations.Nullable2;

/**
 * Holds response for the enterprise license request
 */
public final class EnterpriseLicenseKey {
    /**
     * The JSON key key maps to the old Knox key, not to knox_sdk_key.
     */
    @SerializedName(value = "key")
    @Nullable2
    private String knoxOldLicenseKey;

    @SerializedName(value = "knox_sdk_key")
    @Nullable2
    private String knoxLicenseKey;

    @SerializedName("knox_backward_compatible_key")
    @Nullable2
    private String knoxBackwardCompatibleLicenseKey;

    /**
     * Arrives as an array and may be null or empty. The setter keeps the caller's array reference,
     * so later edits to that array show through here.
     */
    @SerializedName("lenovo_sdk_keys")
    @Nullable2
    private String[] lenovoLicenseKey;

    /**
     * Gets the backward compatible Knox license key
     */
    @Nullable2
    public final String getKnoxBackwardCompatibleLicenseKey() {
        return knoxBackwardCompatibleLicenseKey;
    }

    /**
     * Gets the Knox sdk license key
     */
    @Nullable2
    public final String getKnoxLicenseKey() {
        return knoxLicenseKey;
    }

    /**
     * Gets the old license key for the Samsung knox SDK if available
     */
    @Nullable2
    public final String getKnoxOldLicenseKey() {
        return knoxOldLicenseKey;
    }

    /**
     * Gets the Lenovo sdk license keys
     */
    @Nullable2
    public final String[] getLenovoLicenseKey() {
        return lenovoLicenseKey;
    }

    /**
     * Sets the backward compatible Knox license key
     */
    public final void setKnoxBackwardCompatibleLicenseKey(@Nullable2 String knoxLicenseKey) {
        this.knoxBackwardCompatibleLicenseKey = knoxLicenseKey;
    }

    /**
     * Sets the Knox sdk license key
     */
    public final void setKnoxLicenseKey(@Nullable2 String knoxLicenseKey) {
        this.knoxLicenseKey = knoxLicenseKey;
    }

    /**
     * Sets the old license key for the Samsung knox SDK
     */
    public final void setKnoxOldKey(@Nullable2 String knoxOldLicenseKey) {
        // Writes the same field as setKnoxOldLicenseKey, so either setter replaces the other's
        // value.
        this.knoxOldLicenseKey = knoxOldLicenseKey;
    }

    /**
     * Sets the old license key for the Samsung knox SDK
     */
    public final void setKnoxOldLicenseKey(@Nullable2 String knoxOldLicenseKey) {
        this.knoxOldLicenseKey = knoxOldLicenseKey;
    }


    /**
     * Sets the Lenovo sdk license keys
     */
    public final void setLenovoLicenseKey(@Nullable2 String[] lenovoLicenseKey) {
        this.lenovoLicenseKey = lenovoLicenseKey;
    }
}
