package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import annotations.Nullable2;

/**
 * Downloading acknowledgement model which takes in a list of downloading ack model
 */
public final class DownloadingAcknowledgementMainModel {
    /**
     * Serialised under the key logs. Both getter and setter pairs below read and write this one
     * field, so the names are interchangeable.
     */
    @SerializedName(value = "logs")
    @Nullable2
    private List<DownloadingAcknowledgementModel> mModels;

    @Nullable2
    public final List<DownloadingAcknowledgementModel> getMModels() {
        return this.mModels;
    }

    @Nullable2
    public final List<DownloadingAcknowledgementModel> getModels() {
        return this.mModels;
    }

    public final void setMModels(@Nullable2 List<DownloadingAcknowledgementModel> downloadingAcknowledgementModels) {
        this.mModels = downloadingAcknowledgementModels;
    }

    public final void setModels(@Nullable2 List<DownloadingAcknowledgementModel> downloadingAcknowledgementModels) {
        this.mModels = downloadingAcknowledgementModels;
    }
}
