/*
 * Declares an empty class with no properties or functions.
 */
package obvaza.data.utils

class GlobalVariables
