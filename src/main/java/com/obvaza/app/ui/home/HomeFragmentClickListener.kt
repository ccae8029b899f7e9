/*
 * Handles clicks on views of HomeFragment, with the constructor's action code choosing the effect.
 * Code 0 opens the credit timeline with the current credit in a bundle, code 1 opens credit
 * details by the credit's id, code 2 goes to the credits menu, and any other code initializes
 * Zendesk with the fragment's context.
 */
package com.obvaza.app.ui.home

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.navigateSafely
import com.obvaza.app.navigateToDestination
import com.obvaza.app.utils.initZendesk

class HomeFragmentClickListener(private val fragment: HomeFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val homeFragment = fragment
        // The action code selects what the clicked view opens
        when (action) {
            0 -> {
                // Actions 0 and 1 both do nothing while the fragment has no current credit.
                if (homeFragment.currentCredit != null) {
                    Navigation.findNavController(v).navigateToDestination(
                        R.id.creditTimeLineFragment,
                        bundleOf("credit" to homeFragment.currentCredit),
                    )
                }
            }
            1 -> {
                val credit = homeFragment.currentCredit ?: return
                Navigation.findNavController(v).navigateSafely(
                    HomeFragmentDirections.HomeToCreditDetailFragment(
                        credit.id,
                    ),
                )
            }
            2 -> {
                homeFragment.findNavController().navigate(R.id.menuCredits)
            }

            else -> initZendesk(homeFragment.requireContext())
        }
    }
}
