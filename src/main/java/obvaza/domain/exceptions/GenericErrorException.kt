/*
 * Unchecked exception that is built with no message and no cause.
 */
package obvaza.domain.exceptions

class GenericErrorException : RuntimeException() {

}
