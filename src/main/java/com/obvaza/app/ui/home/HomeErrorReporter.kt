/*
 * Forwards an error message and its optional exception to the fragment's showErrorMessage.
 */
package com.obvaza.app.ui.home

internal class HomeErrorReporter(private val fragment: HomeFragment) : (String, Exception?) -> Unit {
    override fun invoke(s: String, e: Exception?) {
        fragment.showErrorMessage(s, e)
    }
}
