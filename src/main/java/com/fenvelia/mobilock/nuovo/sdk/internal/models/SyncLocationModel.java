package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

public final class SyncLocationModel {

    /*
    * Response Model For Sync Location Config,
    * sync [If true then location should be sync else not]
    * duration [Location Sync Interval]
    * */
    @SerializedName("sync")
    private boolean shouldSyncLocation;

    /**
     * -1 remains when the response has no duration, which marks that no interval was received.
     */
    @SerializedName("duration")
    private long locationSyncInterval = -1;

    public final long getLocationSyncInterval() {
        return this.locationSyncInterval;
    }

    public final boolean getShouldSyncLocation() {
        return this.shouldSyncLocation;
    }

    public final void setLocationSyncInterval(long locationSyncInterval) {
        this.locationSyncInterval = locationSyncInterval;
    }

    public final void setShouldSyncLocation(boolean shouldSyncLocation) {
        this.shouldSyncLocation = shouldSyncLocation;
    }

    /**
     * Returns the same field as getShouldSyncLocation.
     */
    public final boolean shouldSyncLocation() {
        return this.shouldSyncLocation;
    }
}
