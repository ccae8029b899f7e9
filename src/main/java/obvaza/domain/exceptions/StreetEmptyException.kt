/*
 * Unchecked exception for an empty street field, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class StreetEmptyException : RuntimeException("la calle es un campo obligatorio")
