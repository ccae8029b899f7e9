/*
 * Navigates from the terms screen to the credits screen as a Unit-taking function object, usable
 * wherever the fragment expects a (Unit) -> Unit callback.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.navigation.fragment.findNavController
import com.obvaza.app.R

internal class AcceptTermsNavigateLambda(private val fragment: AcceptTermsCreditFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.findNavController().navigate(R.id.action_acceptTermsCreditFragment_to_creditsFragment)
    }

}
