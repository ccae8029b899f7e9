/*
 * Returns the fragment it was built with, to act as view model owner.
 */
package com.obvaza.app.ui.notifications

import androidx.fragment.app.Fragment

class NotificationsFragmentOwnerProducer(
    val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
