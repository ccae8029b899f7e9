package com.fenvelia.mobilock.nuovo.sdk.internal.utils

/**
 * The values of the "ss" extra of android.intent.action.SIM_STATE_CHANGED.
 */
enum class SimState(val value: String) {
    ABSENT("ABSENT"),
    LOADED("LOADED")
}
