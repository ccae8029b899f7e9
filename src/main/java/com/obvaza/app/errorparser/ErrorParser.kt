/*
 * Declares ErrorParser, a class with no members or state.
 */
package com.obvaza.app.errorparser

class ErrorParser {
}
