/*
 * Holds one shared DefaultLogger, created when the object first initializes.
 */
package com.bravirex.sdk_components.common.logger

internal object LoggerFactory {
    private val logger: DefaultLogger =
        DefaultLogger()

    fun log(info: String) {
    }
}
