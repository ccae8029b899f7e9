/*
 * Implements Logger with no members beyond an empty companion object.
 */
package com.bravirex.sdk_components.common.logger

internal class DefaultLogger : Logger {
    companion object
}
