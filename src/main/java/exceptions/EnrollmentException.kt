package exceptions

/**
 * Thrown by the enrollment helpers before Nuovo.init has completed.
 */
class EnrollmentException(message: String) : Exception(message)
