package exceptions

/**
 * Thrown when Nuovo.init is called a second time.
 */
class AlreadyInitialisedException(message: String) : RuntimeException(message)
