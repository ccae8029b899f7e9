/*
 * Returns the fragment it was built with on every call and creates nothing.
 */
package com.obvaza.app.ui.loancontract

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
