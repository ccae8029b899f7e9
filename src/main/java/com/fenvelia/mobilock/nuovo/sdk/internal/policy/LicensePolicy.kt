package com.fenvelia.mobilock.nuovo.sdk.internal.policy

import android.content.Intent

/**
 * Reads the result of a Knox licence activation from its status broadcast.
 */
object LicensePolicy {
    class LicenseResult(private val status: String?, private val errorCode: Int) {
        /** Success needs the status "success" and no error code. */
        fun isSuccess(): Boolean = status == "success" && errorCode == 0
    }

    object LicenseResultParser {
        fun parse(intent: Intent): LicenseResult {
            val extras = intent.extras
            val knox = intent.action == "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS"
            val prefix = if (knox) "com.samsung.android.knox.intent.extra.KNOX_" else "com.samsung.android.knox.intent.extra."
            return LicenseResult(
                extras?.getString(prefix + "LICENSE_STATUS"),
                extras?.getInt(prefix + "LICENSE_ERROR_CODE", -1) ?: -1
            )
        }
    }
}
