/*
 * Unchecked exception whose fixed Spanish message requires a postal code of exactly 5 digits.
 */
package obvaza.domain.exceptions

class ZipCodeInvalidLengthException : RuntimeException("El código postal debe ser de 5 números")
