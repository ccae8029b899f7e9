package events

/**
 * The network connection changed; the lock screen shows or hides its banner.
 */
class ConnectionStateEvent
