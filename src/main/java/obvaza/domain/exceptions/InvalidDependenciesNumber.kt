/*
 * Unchecked exception whose fixed Spanish message says the number of economic dependents cannot be
 * empty.
 */
package obvaza.domain.exceptions

class InvalidDependenciesNumber : RuntimeException("Dependientes económicos no puede ser vacio")
