/*
 * Handles the result of saving the address form. On success it records a tracking event named by
 * the form_2 string and goes on to the employer information screen. On failure, each empty-field
 * exception marks its own input with an error. Any other failure shows a general error whose
 * action reloads the personal data.
 */
package com.obvaza.app.ui.survey.address

import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.showErrorMessage
import obvaza.domain.exceptions.LivingPlaceEmptyException
import obvaza.domain.exceptions.NumExtEmptyException
import obvaza.domain.exceptions.StreetEmptyException
import obvaza.domain.exceptions.SuburbEmptyException
import obvaza.domain.exceptions.VoucherEmptyException
import obvaza.domain.exceptions.ZipCodeEmptyException

class SaveResultHandler(
    private val fragment: AddressFragment,
) : (ViewModelResult<Unit>) -> Unit {
    override fun invoke(result: ViewModelResult<Unit>) {
        val dialog = fragment.loader

        // Unit carries no data, so only the success signal matters here.
        fun successFunction(it: Unit) {
            fragment.addressViewModel.mixPanel.track(
                fragment.getString(R.string.form_2),
            )
            fragment
                .findNavController()
                .navigate(R.id.goToEmployerInformationFragment)
        }

        fun errorMessage(
            message: String,
            exception: Exception?,
        ) {
            // The branch is chosen by the exception's type, and a null exception falls to else.
            // Errors for ZIP code, street and exterior number also move focus to that field.
            // Errors for suburb, voucher and living place only set the message.
            when (exception) {
                is ZipCodeEmptyException -> {
                    fragment.binding.inputLayoutZipCode.error = fragment.getString(R.string.error_empty_field_address)
                    fragment.binding.editTextZipCode
                        .requestFocus()
                }

                is StreetEmptyException -> {
                    fragment.binding.inputLayoutStreet.error = fragment.getString(R.string.error_empty_field_address)
                    fragment.binding.editTextStreet
                        .requestFocus()
                }

                is NumExtEmptyException -> {
                    fragment.binding.inputLayoutNumExt.error = fragment.getString(R.string.error_empty_field_address)
                    fragment.binding.editTextNumExt
                        .requestFocus()
                }

                is SuburbEmptyException -> {
                    fragment.binding.inputLayoutSuburb.error = fragment.getString(R.string.error_empty_field_address)
                }

                is VoucherEmptyException -> {
                    fragment.binding.inputLayoutVoucher.error = fragment.getString(R.string.error_empty_field_address)
                }

                is LivingPlaceEmptyException -> {
                    fragment.binding.inputLayoutLivingPlace.error = fragment.getString(R.string.error_empty_field_address)
                }

                else -> {
                    // Used for null or unrecognized exceptions. The trailing lambda given to
                    // showErrorMessage calls getPersonalData to reload the person's data.
                    fragment.showErrorMessage(
                        fragment.requireView(),
                        message,
                        exception = exception,
                    ) {
                        fragment.addressViewModel.getPersonalData()
                    }
                }
            }
        }

        // The dispatch matches the other handlers, but it passes this file's errorMessage so that
        // validation failures reach the matching field.
        fragment.handleViewModelResult(
            result,
            ::successFunction,
            ::errorMessage,
            dialog::handleLoaderDialog,
        )
    }
}
