/*
 * Holds a server error's message and numeric code, read by Gson from error_message and code or
 * filled through the setters.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Model To Store Rest Error And It's Code
 */
public final class RestError {
    @SerializedName("error_message")
    @Nullable private String errorMessage;

    /**
     * Stays 0 when the payload has no code.
     */
    @SerializedName("code")
    private int code;

    public final int getCode() {
        return code;
    }

    @Nullable
    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setErrorMessage(@Nullable String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
