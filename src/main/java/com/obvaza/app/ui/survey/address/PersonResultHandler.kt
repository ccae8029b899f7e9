/*
 * Handles the result of loading the person's data on the address screen. A person without a CURP
 * or birth date gets a dialog whose OK button leads to the personal data screen. Otherwise the
 * stored address fills the form and both dropdowns. The suburb is also kept in the fragment's
 * pendingAddress so the ZIP code handler can reuse it.
 */
package com.obvaza.app.ui.survey.address

import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.createSpinnerAdapter
import com.obvaza.app.navigateSafely
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.AlertDialogHelper
import obvaza.domain.api.request.Address
import obvaza.domain.api.response.Person

class PersonResultHandler(
    private val fragment: AddressFragment,
) : (ViewModelResult<Person>) -> Unit {
    override fun invoke(result: ViewModelResult<Person>) {
        val dialog = fragment.loader

        fun successFunction(person: Person) {
            // Without a verified CURP and birth date the user is sent back to the personal data screen
            if (person.curp == null || person.birthDate == null) {
                val errMsg = fragment.getString(R.string.curp_not_verified_response_msg)
                val dialogHelper = AlertDialogHelper(fragment.requireContext(), errMsg)
                dialogHelper.setPositiveButton(android.R.string.ok) {
                    fragment.findNavController().navigateSafely(
                        AddressFragmentDirections.toPersonalDataFragment2(),
                    )
                }
                dialogHelper.build().show()
            } else {
                // A person with no saved address binds ten empty strings, which clears every
                // field.
                fragment.binding.setAddress(
                    person.address ?: Address("", "", "", "", "", "", "", "", "", ""),
                )
                // ZipCodeResultHandler reads this later and copies the suburb into the address
                // instead of clearing it.
                fragment.pendingAddress = person.address?.suburb
                fragment.binding.autoCompleteSuburb.setText(fragment.pendingAddress)

                // find returns the matching option or null, so a saved value that is not in the
                // list leaves the field empty.
                val selectedLivingPlace =
                    fragment.listSpinnerLivingPlace.find { livingPlace -> livingPlace == person.address?.livingPlace }
                fragment.binding.autoCompleteLivingPlace
                    .setText(selectedLivingPlace)
                fragment.binding.autoCompleteLivingPlace
                    .setAdapter(
                        fragment.requireContext().createSpinnerAdapter(fragment.listSpinnerLivingPlace),
                    )

                val selectedVoucher =
                    fragment.listSpinnerProofOfAddress.find { voucher -> voucher == person.address?.voucher }
                fragment.binding.autoCompleteVoucher
                    .setText(selectedVoucher)
                fragment.binding.autoCompleteVoucher
                    .setAdapter(
                        fragment.requireContext().createSpinnerAdapter(
                            fragment.listSpinnerProofOfAddress,
                        ),
                    )
            }
        }

        // The fragment's handleViewModelResult gets the result together with the local success
        // callback, the fragment's error display and the loader dialog's handler.
        fragment.handleViewModelResult(
            result,
            ::successFunction,
            fragment::showErrorMessage,
            dialog::handleLoaderDialog,
        )
    }
}
