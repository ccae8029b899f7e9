/*
 * Returns the same fragment on every call, for use as the view-model owner.
 */
package com.obvaza.app.ui.smscode

import androidx.fragment.app.Fragment

class SmsCodeFragmentViewModelOwner(
    private val fragment: Fragment
) : Function0<@ParameterName(name = "ownerProducer") Fragment?> {
    override fun invoke() = fragment
}
