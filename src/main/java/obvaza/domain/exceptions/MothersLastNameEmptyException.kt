/*
 * Unchecked exception for an empty maternal last name, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class MothersLastNameEmptyException : RuntimeException("El apellido materno es un campo requerido")
