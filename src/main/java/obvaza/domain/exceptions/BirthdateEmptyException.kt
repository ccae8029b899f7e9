/*
 * Unchecked exception for a missing birth date, carrying a fixed Spanish message.
 */
package obvaza.domain.exceptions

class BirthdateEmptyException : RuntimeException("La fecha de nacimiento es un campo requerido")
