package com.bravirex.sdk_components.common.models.clean

/**
 * What the error screen's primary button does: go back and retry, or close the verification.
 */
enum class VerificationErrorAction {
    RETRY,
    CLOSE
}
