package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.os.Build

/**
 * More Android-version gates.
 */
object AndroidVersion {
    /** Before Marshmallow the settings app cannot be allowed over the lock. */
    val isLegacy: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    /** Background activity starts are restricted (and can be allowed per start) from Android 14. */
    object versionCheck {
        fun isNewEnough(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    fun supportsProfileProvisioning(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    fun isAtLeastLolipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    fun isSupportedByVersion(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
    fun isBackgroundStartRestricted(): Boolean = versionCheck.isNewEnough()
    fun isLaunchOptionsRequired(): Boolean = versionCheck.isNewEnough()
}
