/*
 * Unchecked exception whose fixed Spanish message asks the user to select a civil status.
 */
package obvaza.domain.exceptions

class InvalidCivilStatus : RuntimeException("Seleccione un estado civil")
