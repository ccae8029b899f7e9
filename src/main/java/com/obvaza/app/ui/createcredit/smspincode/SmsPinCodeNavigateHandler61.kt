/*
 * On each Unit event, navigates from the SMS pin code screen to the name input screen.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.navigation.Navigation
import com.obvaza.app.R

internal class SmsPinCodeNavigateHandler61(
        private val fragment: SmsPinCodeFragment
    ) : Function1<Unit, Unit> {
        override fun invoke(p0: Unit) {
            // requireView throws if the fragment has no view, so this only works while the view
            // exists.
            Navigation.findNavController(fragment.requireView()).navigate(R.id.action_smsPinCodeFragment_to_nameInputFragment)
        }
    }
