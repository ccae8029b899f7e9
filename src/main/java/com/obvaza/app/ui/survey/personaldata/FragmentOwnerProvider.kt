/*
 * Function object that always returns the fragment it was built with.
 */
package com.obvaza.app.ui.survey.personaldata

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
