package com.bravirex.sdk_components.core.utils.device_info

import java.io.File
import java.io.FileFilter

class CpuInfo {
    /** Accepts the per-core entries of /sys/devices/system/cpu: cpu0, cpu1, ... */
    class CpuFilter : FileFilter {
        override fun accept(pathname: File): Boolean = pathname.name.matches(Regex("cpu[0-9]+"))
    }
}
