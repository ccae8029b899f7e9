/*
 * Declares BR in obvaza.data as an empty class with no fields or methods.
 */
package obvaza.data;

public class BR {
}
