/*
 * Hands back the fragment it was built with on each invoke.
 */
package com.obvaza.app.ui.smscode

import androidx.fragment.app.Fragment

internal class SmsCodeFragmentFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
