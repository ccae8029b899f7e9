package events

/**
 * Asks the launcher to show the lock (home) screen.
 */
class StartHomeScreen
