package com.fenvelia.mobilock.nuovo.sdk.internal.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Downloading acknowledgement model which takes in a list of downloading ack model
 */
public final class DownloadingAcknowledgementMainModel {
    /**
     * Serialised under the key logs. Both getter and setter pairs below read and write this one
     * field, so the names are interchangeable.
     */
    @SerializedName(value = "logs")
    @Nullable
    private List<DownloadingAcknowledgementModel> mModels;

    @Nullable
    public final List<DownloadingAcknowledgementModel> getMModels() {
        return this.mModels;
    }

    @Nullable
    public final List<DownloadingAcknowledgementModel> getModels() {
        return this.mModels;
    }

    public final void setMModels(@Nullable List<DownloadingAcknowledgementModel> downloadingAcknowledgementModels) {
        this.mModels = downloadingAcknowledgementModels;
    }

    public final void setModels(@Nullable List<DownloadingAcknowledgementModel> downloadingAcknowledgementModels) {
        this.mModels = downloadingAcknowledgementModels;
    }
}
