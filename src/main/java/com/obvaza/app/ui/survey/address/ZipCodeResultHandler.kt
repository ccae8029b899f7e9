/*
 * Handles a lookup of address data by ZIP code. On success it rebuilds the bound address with the
 * returned state, municipality and city. It then fills the suburb dropdown and moves focus to the
 * street field.
 */
package com.obvaza.app.ui.survey.address

import android.widget.ArrayAdapter
import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.request.AddressByZipCode

class ZipCodeResultHandler(
    private val fragment: AddressFragment,
) : (ViewModelResult<AddressByZipCode>) -> Unit {
    override fun invoke(result: ViewModelResult<AddressByZipCode>) {
        val dialog = fragment.loader

        fun successFunction(it: AddressByZipCode) {
            // If no address is bound, copy gives null, so every assignment is skipped and null is
            // bound back.
            val new = fragment.binding.address?.copy()
            new?.state = it.state ?: ""
            new?.municipality = it.municipality ?: ""

            // A suburb kept from the loaded person is restored. Without one, the suburb is
            // cleared.
            if (fragment.pendingAddress != null) {
                new?.suburb = fragment.pendingAddress ?: ""
            } else new?.suburb = ""
            new?.city = it.city ?: "Mexico"
            fragment.binding.setAddress(new)

            // When no suburb list comes back, the previous dropdown adapter stays in place.
            it.suburb?.let {
                fragment.binding.autoCompleteSuburb.setAdapter(
                    ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        it,
                    ),
                )
            }
            fragment.binding.editTextStreet
                .requestFocus()
        }

        fragment.handleViewModelResult(
            result,
            ::successFunction,
            fragment::showErrorMessage,
            dialog::handleLoaderDialog,
        )
    }
}
