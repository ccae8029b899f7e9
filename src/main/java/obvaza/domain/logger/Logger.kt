/*
 * Logging contract with separate debug and error message methods.
 */
package obvaza.domain.logger

interface Logger {
    fun logDebug(message: String)
    fun logError(message: String)

}
