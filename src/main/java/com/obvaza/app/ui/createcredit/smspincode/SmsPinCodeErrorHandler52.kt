/*
 * Handles an error message and an optional exception by re-enabling submit and then showing the
 * message against the fragment's view.
 */
package com.obvaza.app.ui.createcredit.smspincode

import com.obvaza.app.utils.showErrorMessage

internal class SmsPinCodeErrorHandler52(
        private val fragment:             SmsPinCodeFragment
    ) : Function2<String, Exception?, Unit> {
        override fun invoke(
        error: String,
        exception: Exception?
    ) {
            // Re-enabling submit first lets the user try again after this failure.
            fragment.binding.submitButton.isEnabled = true
            fragment.showErrorMessage(fragment.requireView(), error, exception, SmsPinCodeEmptyErrorCallback521)
        }
    }
