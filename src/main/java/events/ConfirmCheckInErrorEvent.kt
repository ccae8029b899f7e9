package events

/**
 * Posted (sticky) when confirm check-in fails; open SDK screens finish on it.
 */
class ConfirmCheckInErrorEvent(val error: Throwable)
