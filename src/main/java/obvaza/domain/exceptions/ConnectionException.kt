/*
 * Unchecked exception for lost internet access that keeps the underlying cause and a fixed Spanish
 * message.
 */
package obvaza.domain.exceptions

class ConnectionException(ex: Throwable) :
    RuntimeException("Sin acceso a Internet, por favor revisa tu conexion e intenta de nuevo.", ex)
