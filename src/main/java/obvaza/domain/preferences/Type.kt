/*
 * Value kinds a PrimitivePreferenceProperty can store and read back.
 */
package obvaza.domain.preferences

internal enum class Type {
    BOOLEAN,
    INT,
    LONG,
    FLOAT,
    STRING
}
