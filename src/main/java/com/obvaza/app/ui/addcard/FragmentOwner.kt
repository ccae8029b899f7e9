/*
 * Returns the same wrapped Fragment on every call, as a function value.
 */
package com.obvaza.app.ui.addcard

import androidx.fragment.app.Fragment

class FragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
