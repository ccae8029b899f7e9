package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

/**
 * App update object which holds information regarding an app update
 */
public final class NuovoAppUpdateModel {

    /**
     * Gets application label
     */
    @Nullable
    public final String getLabel() {
        return this.label;
    }

    /**
     * Holds information regarding package name of the application
     */
    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Gets version code for the given application
     */
    public final int getVersionCode() {
        return this.versionCode;
    }

    /**
     * Gets version name of this given application
     */
    @Nullable
    public final String getVersionName() {
        return this.versionName;
    }

    /**
     * Holds the url for downloading the application
     */
    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * Gets checksum for the application downloaded with this link.
     */
    @Nullable
    public final String getChecksum() {
        return this.checksum;
    }

    /**
     * Flag which tells if the latest version is preferred
     */
    public final boolean getPreferUpgradedVersion() {
        // Backed by prefer_latest. isPreferUpgradedVersion returns the same field.
        return this.preferUpgradedVersion;
    }

    /**
     * Checks if this application has been deleted.
     */
    public final boolean getDeleted() {
        return this.deleted;
    }

    /**
     * Holds icon url for the app.
     */
    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Gets the target sdk version
     */
    @Nullable
    public final String getTargetSdkVersion() {
        // Kept as a string, so no numeric comparison is done here.
        return this.targetSdkVersion;
    }

    /**
     * Gets timestamp when this application was updated at last,
     * -1 if not set
     */
    public final long getUpdatedAt() {
        // Returns -1 when updated_at was absent, which keeps "never set" apart from a real
        // timestamp of 0.
        return this.updatedAt;
    }

    /**
     * Flag which tells if the latest version is preferred
     */
    public final boolean isPreferUpgradedVersion() {
        return this.preferUpgradedVersion;
    }

    /**
     * Checks if this application has been deleted.
     */
    public final boolean isDeleted() {
        return this.deleted;
    }

    /**
     * Sets the deleted flag
     */
    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Sets whether the latest version is preferred
     */
    public final void setPreferUpgradedVersion(boolean preferUpgradedVersion) {
        this.preferUpgradedVersion = preferUpgradedVersion;
    }

    /**
     * Sets the target sdk version
     */
    public final void setTargetSdkVersion(@Nullable String targetSdkVersion) {
        this.targetSdkVersion = targetSdkVersion;
    }

    /**
     * Read from the JSON key package.
     */
    @SerializedName("package")
    @Nullable
    private String packageName;

    /**
     * No SerializedName, so label, url and checksum come from JSON keys of the same names.
     */
    @Nullable
    private String label;

    /**
     * Primitive, so it is 0 when version_code is absent.
     */
    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("version_name")
    @Nullable
    private String versionName;

    @Nullable
    private String url;

    @Nullable
    private String checksum;

    @Nullable
    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("sdk_version")
    @Nullable
    private String sdkVersion;

    @SerializedName("prefer_latest")
    private boolean preferUpgradedVersion;

    @SerializedName("target_sdk_version")
    @Nullable
    private String targetSdkVersion;

    /**
     * Mapped from the JSON key deleted, and false when absent.
     */
    private boolean deleted;

    /**
     * The -1 default marks "not set". Gson keeps it because the implicit no-arg constructor runs
     * the initialiser.
     */
    @SerializedName("updated_at")
    private long updatedAt = -1L;
}
