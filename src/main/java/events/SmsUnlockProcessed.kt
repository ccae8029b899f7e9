package events

/**
 * An unlock code from an SMS was stored for the lock screen.
 */
class SmsUnlockProcessed
