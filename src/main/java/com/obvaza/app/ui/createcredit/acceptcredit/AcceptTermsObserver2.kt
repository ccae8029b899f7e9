/*
 * Reacts to an integer from the view model. Zero raises an alert whose OK button opens the
 * countries screen with a reSelect flag, and any other value is stored on the fragment as
 * phoneCountryCode.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.utils.AlertDialogHelper

class AcceptTermsObserver2(val fragment: AcceptTermsCreditFragment) :
    Observer<Int> {
    override fun onChanged(phoneNumberSize: Int) {
        if (phoneNumberSize == 0) {
            val msgNotPhoneNumberError = fragment.getString(R.string.msg_not_telephone_number_error)
            val builder = AlertDialogHelper(
                fragment.requireContext(),
                msgNotPhoneNumberError
            )
            // Navigation lives inside the button callback, so it does not happen when the dialog
            // first appears.
            builder.setPositiveButton(android.R.string.ok) {
                val bundle = Bundle()
                bundle.putBoolean("reSelect", true)
                fragment.findNavController().navigate(R.id.countriesFragment, bundle, null)
            }

            builder.build().show()
        } else {
            // For example, 0 shows the dialog and leaves phoneCountryCode untouched, while 44 is
            // stored as is.
            fragment.phoneCountryCode = phoneNumberSize
        }
    }
}
