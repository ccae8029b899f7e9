package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model to handle a wipe action confirm request response. Only {@link #isSuccessful} and
 * {@link #isActionConfirmed} fields are parsed from the server response.
 * <p>
 * {@link #isSuccessful}, Request result, True/False
 * {@link #isActionConfirmed}, Wipe confirmation status
 */
public final class WipeActionConfirmResponse {

    @SerializedName("success")
    private boolean isSuccessful;

    /**
     * A missing or false wipe_data leaves this false, so the wipe counts as unconfirmed by
     * default.
     */
    @SerializedName("wipe_data")
    private boolean isActionConfirmed;

    public final boolean isActionConfirmed() {
        return isActionConfirmed;
    }

    /**
     * There is no setter, so only the parsed response sets this.
     */
    public final boolean isSuccessful() {
        return isSuccessful;
    }

    public final void setActionConfirmed(boolean isActionConfirmed) {
        this.isActionConfirmed = isActionConfirmed;
    }
}
