/*
 * Closed set of verification error kinds.
 */
package com.bravirex.sdk_components.common.models.clean

sealed class VerificationErrorType {
    /**
     * A class, so each instance is distinct.
     */
    class Common : VerificationErrorType() {
        val errorName: String = "commonError"
    }

    object ScreenName : VerificationErrorType()
}
