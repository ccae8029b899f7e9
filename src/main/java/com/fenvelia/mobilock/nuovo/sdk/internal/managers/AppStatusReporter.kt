/*
 * Builds one acknowledgement record with package, version, status string and time in ms, wraps it
 * in a body and posts it through the SDK API. reportDownloadEvent hands the work to
 * DelayedExecutor, while reportStatus does it inline and blocks on execute. Errors are logged, not
 * thrown.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DownloadingAcknowledgementMainModel
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DownloadingAcknowledgementModel
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor

/**
 * Reports to the server (log_app_status) how the download and install of a pushed app went.
 */
object AppStatusReporter {
    /**
     * The status string of each value is what the server receives.
     */
    enum class DownloadEvent(val status: String) {
        DOWNLOAD_COMPLETED("download_completed"),
        DOWNLOAD_FAILED("download_failed"),
        DOWNLOAD_INSTALLED("installed")
    }

    fun reportDownloadEvent(packageName: String?, versionName: String?, event: DownloadEvent) {
        // Returns at once; DelayedExecutor decides when the runnable runs.
        DelayedExecutor.execute(Runnable { reportStatus(packageName, versionName, event) })
    }

    /** Sends the status on the calling thread; a failure is only logged. */
    fun reportStatus(packageName: String?, versionName: String?, event: DownloadEvent) {
        try {
            val model = DownloadingAcknowledgementModel()
            model.setPackageName(packageName)
            model.setVersion(versionName)
            model.setStatus(event.status)
            // Wall-clock epoch milliseconds at send time, so a queued report carries the time it
            // was sent, not when the event happened.
            model.setDateTime(System.currentTimeMillis())
            val body = DownloadingAcknowledgementMainModel()
            body.setModels(listOf(model))
            // execute() blocks the calling thread and the response is discarded. If api() gives a
            // null call, nothing is sent.
            Nuovo.INSTANCE.api().sendDownloadAckStatus(body)?.execute()
        } catch (e: Exception) {
            // Catches any Exception, including I/O errors from execute, so the caller never sees a
            // failure.
            Log2.error(e, "Exception while reporting the app status")
        }
    }
}
