/*
 * Unchecked exception whose fixed Spanish message asks the user to select a religion.
 */
package obvaza.domain.exceptions

class InvalidReligion : RuntimeException("Seleccione una Religión")
