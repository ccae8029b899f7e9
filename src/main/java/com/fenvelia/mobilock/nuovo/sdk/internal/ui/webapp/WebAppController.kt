package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoHomeScreen
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags

/**
 * The SDK's own lock-screen web app against a lock screen of the host app.
 */
object WebAppController {
    /** The host shows its own lock screen, so the SDK's home screen is switched off. */
    fun handleCustomLockScreen() {
        AlarmFlags.setComponentEnabled(Nuovo.INSTANCE.context(), false, NuovoHomeScreen::class.java)
    }
}
