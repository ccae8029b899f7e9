/*
 * Unchecked exception for any required field, with the message supplied by the caller.
 */
package obvaza.domain.exceptions

class RequiredFieldException( message: String) : RuntimeException(message){

}
