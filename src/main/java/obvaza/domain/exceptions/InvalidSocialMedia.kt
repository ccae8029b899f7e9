/*
 * Unchecked exception whose fixed Spanish message asks the user how they heard about the service.
 */
package obvaza.domain.exceptions

class InvalidSocialMedia : RuntimeException("Seleccione Cómo te enteraste de Creditia")
