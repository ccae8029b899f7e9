/*
 * Unchecked exception for an empty SMS code, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class EmptyCodeException : RuntimeException("Código SMS vacio")
