/*
 * Unchecked exception for an empty neighborhood field, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class SuburbEmptyException : RuntimeException("La colonia es un campo obligatorio")
