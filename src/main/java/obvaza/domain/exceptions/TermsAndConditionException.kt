/*
 * Unchecked exception whose fixed Spanish message says the terms and conditions must be accepted.
 */
package obvaza.domain.exceptions

class TermsAndConditionException : RuntimeException("Debes aceptar los términos y condiciones")
