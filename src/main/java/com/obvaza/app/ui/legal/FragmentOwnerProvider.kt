/*
 * Exposes a held fragment as a function returning that same fragment on every call.
 */
package com.obvaza.app.ui.legal

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
