/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.obvaza.app.utils

interface OnCompleteListener {
    fun onComplete()
}
