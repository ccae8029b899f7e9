package events

/**
 * The additional setup finished; screens waiting on it update.
 */
class ActivitySetupEvent
