package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import annotations.Nullable2;

public final class DownloadingAcknowledgementModel {
    @SerializedName("package")
    @Nullable2
    private String packageName;

    @SerializedName("status")
    @Nullable2
    private String status;

    /**
     * Exposed through getDateTime and setDateTime. The unit is whatever the caller stores, and it
     * is 0 when never set.
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Exposed through getVersion and setVersion, not getVersionName.
     */
    @SerializedName("version_name")
    @Nullable2
    private String versionName;

    public final long getDateTime() {
        return this.timestamp;
    }

    @Nullable2
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable2
    public final String getStatus() {
        return this.status;
    }

    @Nullable2
    public final String getVersion() {
        return this.versionName;
    }

    public final void setDateTime(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setPackageName(@Nullable2 String packageName) {
        this.packageName = packageName;
    }

    public final void setStatus(@Nullable2 String status) {
        this.status = status;
    }

    public final void setVersion(@Nullable2 String versionName) {
        this.versionName = versionName;
    }
}
