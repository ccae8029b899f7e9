/*
 * Unchecked exception for an SMS code length check, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class InvalidCodeLengthException : RuntimeException("Código SMS vacio")
