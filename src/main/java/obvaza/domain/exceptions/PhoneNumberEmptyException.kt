/*
 * Unchecked exception for an empty mobile phone number, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class PhoneNumberEmptyException : RuntimeException("Número celular vacio")
