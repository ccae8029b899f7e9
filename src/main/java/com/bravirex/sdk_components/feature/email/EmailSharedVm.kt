package com.bravirex.sdk_components.feature.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class EmailSharedVm(val savedState: SavedStateHandle): ViewModel() {

    /**
     * Throws if the saved state holds no cooldown argument.
     */
    val cooldownMillis: Long = savedState.get<Number>("ARG_COOL_DOWN")!!.toLong()

    val isResendLimitReached: Boolean
        get() {
            val currentResendCount = savedState.get<Int>("ARG_RESEND_COUNT") ?: 0
            return currentResendCount == 5
        }

    var codeAttemptCount: Int
        get() = savedState.get<Int>("ARG_CODE_ATTEMPT_COUNT") ?: 0
        set(value) {
            if (value in 0..5) savedState["ARG_CODE_ATTEMPT_COUNT"] = value
        }

    internal fun resendCode() {
        codeAttemptCount = 0

        val currentResendCount = (savedState.get<Int>("ARG_RESEND_COUNT") ?: 0) + 1
        // Caps the stored count at 5: a sixth resend leaves it at 5, so the limit check matches
        // exactly 5.
        if (currentResendCount in 0..5) {
            savedState["ARG_RESEND_COUNT"] = currentResendCount
        }

        // Stores an absolute deadline, e.g. a 30000 ms cooldown gives now plus 30 s.
        savedState["ARG_LAST_RESEND"] = System.currentTimeMillis() + cooldownMillis // recount cool down timer
    }
}
