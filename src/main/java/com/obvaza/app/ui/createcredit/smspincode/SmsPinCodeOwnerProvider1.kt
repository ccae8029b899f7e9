/*
 * Supplies the given fragment as the owner.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.fragment.app.Fragment

class SmsPinCodeOwnerProvider1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
