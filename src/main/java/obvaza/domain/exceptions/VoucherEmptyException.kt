/*
 * Unchecked exception whose fixed Spanish message asks the user to select a proof of address.
 */
package obvaza.domain.exceptions

class VoucherEmptyException : RuntimeException("Seleccione un Comprobante domicilio")
