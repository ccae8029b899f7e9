package events

/**
 * The reminders list changed.
 */
class ReminderEvent
