package com.bravirex.sdk_components.common.models.clean.verification

abstract class VerificationStep(
    open val inputId: String
) {
    var completed: Boolean = false
}
