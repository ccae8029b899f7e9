/*
 * Callback interface that receives a changed value as a string.
 */
package com.obvaza.app.utils

interface OnChangeListener {
    fun onChange(value: String)
}
