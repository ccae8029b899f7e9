/*
 * Unchecked exception for a missing Facebook user, with a fixed Spanish message.
 */
package obvaza.domain.exceptions

class FaceBookException : RuntimeException("El usuario de FaceBook es requerido")
