/*
 * Routes a view click to one of two fragment actions, chosen by the integer given at construction.
 * A value of 0 runs the permission step and opens the download screen. Any other value asks the
 * view model for the terms-and-conditions link.
 */
package com.obvaza.app.ui.mobileconfiguration

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R

class MobileConfigurationClickListener(
    private val fragment: MobileConfigurationFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickAction) {
            0 -> with(fragment) {
                if (viewModel().preferences.isVerified().not()) {
                    // Send the permissions event only once
                    viewModel().mixPanel.track(getString(R.string.nuovoPermissions))
                    // The flag is written only while the account is unverified, but the navigation
                    // on the next line happens in both cases.
                    viewModel().preferences.setBiometricEnabled(true)
                }
                findNavController().navigate(ActionOnlyNavDirections(R.id.to_nuovoDownloadFragment))
            }

            else -> with(fragment.viewModel()) {
                launchResults(termsAndConditionsEvent) { termsAndConditions() }
            }
        }
    }
}
