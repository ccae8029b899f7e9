/*
 * Unchecked exception for an empty CURP field, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class CurpEmptyException : RuntimeException("La curp es un campo requerido")
