package com.fenvelia.mobilock.nuovo.sdk.internal.commands

import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController

/**
 * A push only says that something changed on the server: the pending system messages are pulled
 * (pending.json), each is acknowledged (system_messages/{job_id}), and the settings are synced.
 */
class PushCommandHandler private constructor() {
    fun handle(intent: Intent): Boolean {
        Log2.info("Handling push %s", intent.extras?.keySet())
        try {
            val pending = Nuovo.INSTANCE.api().getPendingPush().toBlocking().firstOrDefault(emptyList())
            for (message in pending) {
                val jobId = message.jobId?.toLongOrNull() ?: continue
                Nuovo.INSTANCE.api().sendPushAcknowledge(jobId, mapOf("delivered_at" to System.currentTimeMillis()))?.execute()
            }
        } catch (e: Exception) {
            Log2.error(e, "Exception while pulling pending messages")
        }
        DeviceController.refresh()
        return true
    }

    companion object {
        fun create() = PushCommandHandler()
    }
}
