package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.os.Bundle
import android.os.PersistableBundle

/**
 * Converts a stored bundle back into the PersistableBundle that provisioning extras need.
 */
object BundleUtils {
    fun toExtras(bundle: Bundle): PersistableBundle {
        val extras = PersistableBundle()
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            when (val value = bundle.get(key)) {
                is String -> extras.putString(key, value)
                is Int -> extras.putInt(key, value)
                is Long -> extras.putLong(key, value)
                is Double -> extras.putDouble(key, value)
                is Boolean -> extras.putBoolean(key, value)
            }
        }
        return extras
    }
}
