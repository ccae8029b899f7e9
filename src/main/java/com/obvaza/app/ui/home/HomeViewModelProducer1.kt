/*
 * Returns the fragment it was built with on every invocation.
 */
package com.obvaza.app.ui.home

import androidx.fragment.app.Fragment

@Suppress("ClassNaming")
internal class HomeViewModelProducer1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
