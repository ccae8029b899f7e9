/*
 * Unchecked exception for a CURP that fails a format check, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class InvalidCurpFormatException : RuntimeException("La curp no tiene formato válido")
