/*
 * Reacts to a verification status: REVIEW_NEEDED makes the binding visible, and any other status
 * navigates to the verification screen with the current credit.
 */
package com.obvaza.app.ui.home

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.obvaza.app.R
import com.obvaza.app.navigateToDestination
import obvaza.domain.api.response.VerificationStatus

internal class VerificationStatusCallback(
    val fragment: HomeFragment
) : (VerificationStatus) -> Unit {
    override fun invoke(verificationStatus: VerificationStatus) {
        when (verificationStatus.status) {
            VerificationStatus.Status.REVIEW_NEEDED -> {
                // setVisible is called on the binding itself, and nothing is navigated in this
                // case.
                fragment.binding.setVisible(true)
            }

            else -> {
                // Every status other than REVIEW_NEEDED lands here, so any new status value also
                // navigates; the credit is passed in the bundle under the key "credit".
                Navigation.findNavController(fragment.requireView()).navigateToDestination(
                    R.id.action_home_verification,
                    bundleOf(Pair("credit", fragment.currentCredit))
                )
            }
        }
    }
}
