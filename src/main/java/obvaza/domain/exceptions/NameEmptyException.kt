/*
 * Unchecked exception for an empty first name, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class NameEmptyException : RuntimeException("El nombre es un campo requerido")
