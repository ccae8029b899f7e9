package com.obvaza.app.ui.mobileconfiguration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvaza.app.R

/**
 * The private constructor prevents instances. The companion object holds the screen's actions.
 */
class NuovoDownloadFragmentDirections private constructor() {

    companion object {
        /** A device that cannot be set up goes to the enrollment error screen. */
        fun actionNuovoDownloadFragmentToSetupIssueFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nuovoDownloadFragment_to_setupIssueFragment)
    }
}
