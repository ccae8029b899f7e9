package obvaza.domain.deviceinfo

import android.os.Build

/**
 * Hardware and build values of the phone, read from android.os.Build; needs no Context and no
 * permission. Every property is read again on each access.
 */
class DeviceData {
    val brand: String get() = Build.BRAND
    val model: String get() = Build.MODEL
    val manufacturer: String get() = Build.MANUFACTURER
    val device: String get() = Build.DEVICE
    val product: String get() = Build.PRODUCT
    val hardware: String get() = Build.HARDWARE
    val board: String get() = Build.BOARD
    val bootloader: String get() = Build.BOOTLOADER
    val fingerprint: String get() = Build.FINGERPRINT
    val buildId: String get() = Build.ID
    val display: String get() = Build.DISPLAY
    val tags: String get() = Build.TAGS
    val type: String get() = Build.TYPE

    /** Time the system image was built, in milliseconds since the epoch. */
    val buildTime: Long get() = Build.TIME
    val osVersion: String get() = Build.VERSION.RELEASE
    val osIncremental: String get() = Build.VERSION.INCREMENTAL
    val sdkVersion: Int get() = Build.VERSION.SDK_INT
}
