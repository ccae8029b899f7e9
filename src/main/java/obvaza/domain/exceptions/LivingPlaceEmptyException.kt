/*
 * Unchecked exception whose fixed Spanish message asks the user to select a housing type.
 */
package obvaza.domain.exceptions

class LivingPlaceEmptyException : RuntimeException("Seleccione Tipo de Vivienda")
