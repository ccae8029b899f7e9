/*
 * Implements the domain Logger; logError and logDebug each take a message and return without doing
 * anything.
 */
package com.obvaza.app.logger

import obvaza.domain.logger.Logger

class LoggerImpl: Logger {

    override fun logError(msg: String) {
    }

    override fun logDebug(msg: String) {
    }
}
