package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.os.Build

/**
 * Device facts shared by the other info sources.
 */
class CommonInfo(val application: Application) {
    companion object {
        /** Bytes in one gigabyte, for memory sizes. */
        const val gigabyte: Double = 1024.0 * 1024.0 * 1024.0

        /**
         * True on the Android emulators and SDK images, by their build fingerprint, model and
         * product names.
         */
        fun isEmulator(): Boolean =
            Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT == "google_sdk" ||
                Build.PRODUCT.startsWith("sdk") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu")
    }
}
