package events

/**
 * An unlock code received by SMS, handed to the lock screen.
 */
class UnlockCodeEvent(private val code: String) {
    fun unlockCode(): String = code
}
