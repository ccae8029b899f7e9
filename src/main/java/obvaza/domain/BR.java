/*
 * Declares a public class whose body has no fields or methods.
 */
package obvaza.domain;

public class BR {
}
