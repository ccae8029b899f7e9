package com.fenvelia.mobilock.nuovo.sdk.internal.utils

/**
 * SIM identifiers for the check-in log.
 */
object TelephonyUtils {
    fun getImsi(): String? = AlarmFlags.getImsi()
}
