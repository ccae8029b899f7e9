/*
 * Unchecked exception for an email address without a valid format, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class InvalidEmailFormatException : RuntimeException("No es un correo electrónico válido")
