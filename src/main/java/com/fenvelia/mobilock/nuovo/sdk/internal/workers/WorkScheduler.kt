package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenvelia.mobilock.nuovo.sdk.Nuovo

/**
 * Enqueues one-time work under a unique name; a newer request replaces a pending one.
 */
object WorkScheduler {
    fun enqueueUnique(name: String, request: OneTimeWorkRequest) {
        WorkManager.getInstance(Nuovo.INSTANCE.context()).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }
}
