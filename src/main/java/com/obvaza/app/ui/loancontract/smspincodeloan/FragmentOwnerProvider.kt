/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.fragment.app.Fragment

public class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
