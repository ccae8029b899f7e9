package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class DownloadingAcknowledgementModel {
    @SerializedName("package")
    @Nullable
    private String packageName;

    @SerializedName("status")
    @Nullable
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
    @Nullable
    private String versionName;

    public final long getDateTime() {
        return this.timestamp;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getVersion() {
        return this.versionName;
    }

    public final void setDateTime(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setVersion(@Nullable String versionName) {
        this.versionName = versionName;
    }
}
