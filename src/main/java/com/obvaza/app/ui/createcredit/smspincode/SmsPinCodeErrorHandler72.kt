/*
 * Forwards an error string and an optional exception to the fragment's two-argument
 * showErrorMessage, leaving the submit button unchanged.
 */
package com.obvaza.app.ui.createcredit.smspincode

internal class SmsPinCodeErrorHandler72(
        private val fragment:             SmsPinCodeFragment
    ) : Function2<String, Exception?, Unit> {
        override fun invoke(
        error: String,
        exception: Exception?
    ) {
            fragment.showErrorMessage(error, exception)
        }
    }
