package events

/**
 * The SDK launcher came back to the foreground.
 */
class HomeScreenIsResumed
