package events

/**
 * The screen was turned on or off.
 */
class ScreenStateEvent
