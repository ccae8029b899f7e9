package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore

/**
 * Hands the home screen back to the device's own launcher.
 */
class AppBootstrap private constructor() {
    /** Forgets that the SDK's launcher was set as home. */
    fun reset() {
        PreferenceStore.remove("is_custom_lock_screen")
    }

    companion object {
        val instance = AppBootstrap()

        /** Opens the default home screen. */
        fun launch() {
            val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Nuovo.INSTANCE.context().startActivity(Intent.createChooser(home, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
