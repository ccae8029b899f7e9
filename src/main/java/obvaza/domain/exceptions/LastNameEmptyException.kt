/*
 * Unchecked exception for an empty paternal last name, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class LastNameEmptyException : RuntimeException("El apellido paterno es un campo requerido")
