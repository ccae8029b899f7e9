/*
 * Unchecked exception for an empty exterior street number, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class NumExtEmptyException : RuntimeException("el número exterior es un campo obligatorio")
