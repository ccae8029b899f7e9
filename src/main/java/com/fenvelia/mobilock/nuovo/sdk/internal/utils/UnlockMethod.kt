package com.fenvelia.mobilock.nuovo.sdk.internal.utils

/**
 * Why the device was unlocked or locked while offline; the reason goes to the server with the
 * lock state, and its position is what the web app reads back.
 */
enum class UnlockMethod(private val reason: String) {
    UNLOCK_BY_CODE("unlock_by_code"),
    SMS_UNLOCK("sms_unlock"),
    INACTIVITY_LOCK("inactivity_lock"),
    SMS_LOCK("sms_lock"),
    SIM_SWAP_LOCK("sim_swap_lock");

    fun reason(): String = reason

    fun value(): String = reason
}
