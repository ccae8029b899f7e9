/*
 * Handles the response to the SMS code submission. A success tracks the event and deletes the
 * current "credit" process. A failure tracks the same event, parses the error body, acts on three
 * known API codes and re-enables submit.
 */
package com.obvaza.app.ui.createcredit.smspincode

import com.obvaza.app.R
import retrofit2.Response

internal class SmsPinCodeResponseHandler51(
        private val fragment:             SmsPinCodeFragment
    ) : Function1<Response<*>, Unit> {
        override fun invoke(response: Response<*>) {
            if (response.isSuccessful) {
                // The event is tracked on both branches, so success and failure count the same.
                fragment.viewModel.trackEvent(fragment.getString(R.string.SmsCC))
                fragment.viewModel.deleteCurrentProcess("credit")
            } else {
                fragment.viewModel.trackEvent(fragment.getString(R.string.SmsCC))

                // This can yield null, and then the when matches nothing and only submit is
                // re-enabled.
                val error = fragment.convertErrorBody(response)

                // Map the API error code to the matching screen action
                when (error?.codeApi) {
                    "EA0043" -> {
                        // This code is handled like a success and deletes the "credit" process.
                        fragment.viewModel.deleteCurrentProcess("credit")
                    }
                    "EA0066" -> {
                        val message = fragment.getString(R.string.error_credit)
                        // This redirects with the generic credit error text, with the flag set to
                        // false.
                        fragment.reDirectError(message, false)
                    }
                    "EA0067" -> {
                        val message = fragment.getString(R.string.error_version_app)
                        // This redirects with the app version error text, with the flag set to
                        // true.
                        fragment.reDirectError(message, true)
                    }
                }
                // This runs after every failure, including codes the when does not list, so the
                // user can submit again.
                fragment.binding.submitButton.isEnabled = true
            }
        }
    }
