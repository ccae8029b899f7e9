/*
 * Unchecked exception whose fixed Spanish message requires a mobile number of exactly 10 digits.
 */
package obvaza.domain.exceptions

class InvalidPhoneNumberLengthException : RuntimeException("Número celular debe ser de 10 dígitos")
