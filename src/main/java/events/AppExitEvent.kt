package events

/**
 * SDK helper screens close themselves on it.
 */
class AppExitEvent
