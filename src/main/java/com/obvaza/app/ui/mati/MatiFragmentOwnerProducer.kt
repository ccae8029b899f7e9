/*
 * Returns the fragment it was built with, unchanged, every time it is invoked.
 */
package com.obvaza.app.ui.mati

import androidx.fragment.app.Fragment

public class MatiFragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment?> {
    public override fun invoke(): Fragment {
        return fragment
    }
}
