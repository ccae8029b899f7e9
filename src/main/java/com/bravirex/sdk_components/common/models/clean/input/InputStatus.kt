package com.bravirex.sdk_components.common.models.clean.input

/**
 * Processing state of an input as the socket reports it: 200 done, 100 in progress, any other
 * status an error.
 */
enum class InputStatus(val code: Int) {
    SUCCESS(200),
    IN_PROGRESS(100),
    ERROR(-1)
}
