package events

/**
 * Asks the lock screen to reload after a network change.
 */
class NetworkRefresh
