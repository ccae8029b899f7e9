/*
 * Sends taps on the support menu to one of three destinations, chosen by the code the listener was
 * built with. Contact us and FAQ use fixed action ids. Terms and privacy share one destination and
 * differ only in a boolean argument.
 */
package com.obvaza.app.ui.support

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R

// action: 0 = contact us, 1 = terms, 2 = privacy (non-terms), any other = FAQ
class SupportClickListener(private val fragment: SupportFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_supportFragment_to_contactUsFragment))
            // True and false become the isTerms argument, which TermsAndConditionFragmentArgs
            // reads back. It tells the shared destination which of the two entries was tapped.
            1 -> fragment.findNavController().navigate(
                SupportFragmentDirections.toTermsAndConditionFragment(
                    true
                )
            )
            2 -> fragment.findNavController().navigate(
                SupportFragmentDirections.toTermsAndConditionFragment(
                    false
                )
            )
            else -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_supportFragment_to_FAQFragment))
        }
    }
}
