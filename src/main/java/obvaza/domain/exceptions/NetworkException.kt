/*
 * Unchecked exception that wraps a network failure, taking both its message and its cause from the
 * caller.
 */
package obvaza.domain.exceptions

class NetworkException(error: String, ex: Throwable) : RuntimeException(error, ex)
