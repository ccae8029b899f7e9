package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.content.Context
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoLauncher

/**
 * Switches the SDK's home-screen identity (its launcher activity) on or off.
 */
class DeviceIdentity private constructor() {
    fun disable(context: Context) = AlarmFlags.setComponentEnabled(context, false, NuovoLauncher::class.java)

    companion object {
        val instance = DeviceIdentity()
    }
}
