package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.os.Environment
import android.os.StatFs
import java.util.Locale

class DiscInfo(val application: Application) {
    /** Statistics of the data partition, or null when it cannot be read. */
    val statFs: Lazy<StatFs?> = lazy { runCatching { StatFs(Environment.getDataDirectory().path) }.getOrNull() }

    companion object {
        /** Formats a byte count in GB with two decimals, e.g. "3.81 GB". */
        fun formatBytes(bytes: Long): String =
            String.format(Locale.US, "%.2f GB", bytes / CommonInfo.gigabyte)
    }
}
