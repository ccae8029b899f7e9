/*
 * Passes a person load error's message and cause to the fragment's error display.
 */
package com.obvaza.app.ui.home

internal class PersonErrorCallback(
    private val fragment: HomeFragment
) : (String, Exception?) -> Unit {
    override fun invoke(message: String, cause: Exception?) {
        fragment.showErrorMessage(message, cause)
    }
}
