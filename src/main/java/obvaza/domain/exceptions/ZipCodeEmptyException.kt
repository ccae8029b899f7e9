/*
 * Unchecked exception for an empty postal code, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class ZipCodeEmptyException: RuntimeException("el código postal es un campo obligatorio")
