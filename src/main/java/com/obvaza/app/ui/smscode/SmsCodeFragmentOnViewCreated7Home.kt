/*
 * On each Unit event, starts HomeActivity from the hosting activity and then finishes that hosting
 * activity.
 */
package com.obvaza.app.ui.smscode

import android.content.Intent
import com.obvaza.app.ui.home.HomeActivity

class SmsCodeFragmentOnViewCreated7Home(private val fragment: SmsCodeFragment) : Function1<@ParameterName(name = "it") Unit, Unit> {
    override fun invoke(it: Unit) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), HomeActivity::class.java))
        fragment.requireActivity().finish()
    }
}
