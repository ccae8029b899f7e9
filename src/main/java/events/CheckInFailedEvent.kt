package events

/**
 * Posted on the SDK bus when a check-in (or licence-key) request fails; carries the cause.
 */
class CheckInFailedEvent(val error: Throwable)
