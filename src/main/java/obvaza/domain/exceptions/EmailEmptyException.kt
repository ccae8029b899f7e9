/*
 * Unchecked exception for an empty email field, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class EmailEmptyException : RuntimeException("El correo electrónico es un campo requerido")
