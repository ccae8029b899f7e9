package events

/**
 * Back was pressed on an SDK screen.
 */
class BackPressedEvent
