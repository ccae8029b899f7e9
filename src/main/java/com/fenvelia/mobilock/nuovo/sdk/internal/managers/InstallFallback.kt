/*
 * Holds a context and hands an APK path to AlarmFlags.openInstaller. Instances come only from
 * Create, which returns null for a null context.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import android.content.Context
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags

/**
 * Installs a downloaded APK through the system's package installer screen.
 */
class InstallFallback private constructor(private val context: Context) {
    fun install(download: NuovoDownload, path: String?) {
        // A null or empty path returns without opening anything.
        if (path.isNullOrEmpty()) return
        AlarmFlags.openInstaller(context, path)
    }

    companion object {
        @Suppress("FunctionName")
        fun Create(context: Context?): InstallFallback? = context?.let { InstallFallback(it) }
    }
}
