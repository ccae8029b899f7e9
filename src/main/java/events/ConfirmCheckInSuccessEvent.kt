package events

/**
 * Posted when confirm check-in succeeded and the device is enrolled.
 */
class ConfirmCheckInSuccessEvent
