/*
 * Declares an empty public class BR with no fields or methods.
 */
package com.obvaza.app;

public class BR {
}
