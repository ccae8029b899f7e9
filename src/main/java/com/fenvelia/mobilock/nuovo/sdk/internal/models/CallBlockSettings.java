package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * Model class to hold call block settings
 */
public final class CallBlockSettings {

    /**
     * Gets the allowed numbers for incoming calls
     */
    @Nullable
    public final List<String> getAllowedNumberList() {
        // May be empty. It is null only if the JSON carried an explicit null.
        return allowedNumberList;
    }

    /**
     * Flag which when values set to true, no calls would be allowed on the device
     */
    public final boolean shouldBlockAllCalls() {
        // False when the key is absent, so by default calls are not all blocked.
        return mBlockAllCalls;
    }

    /**
     * Gson runs the field initialiser through the implicit no-arg constructor, so a missing key
     * leaves an empty list. An explicit JSON null still overwrites it with null.
     */
    @Nullable
    @SerializedName("whitelisted_incoming_numbers")
    private final List<String> allowedNumberList = new ArrayList<>();

    /**
     * Primitive, so a missing key leaves false.
     */
    @SerializedName("block_all_incoming_calls")
    private boolean mBlockAllCalls;
}
