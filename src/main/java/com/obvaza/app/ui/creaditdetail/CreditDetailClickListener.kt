/*
 * Handles a click according to an action code fixed at construction: SHOW_CREDIT navigates to the
 * credit detail destination, SHOW_PAYMENTS pops the back stack, and any other code passes the
 * fragment's context to initZendesk.
 */
package com.obvaza.app.ui.creaditdetail

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.utils.initZendesk

const val SHOW_PAYMENTS = 0
const val SHOW_CREDIT = 1
const val OPEN_HELP_ACTION = 2

class CreditDetailClickListener(private val fragment: CreditDetailFragment,
private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            SHOW_CREDIT -> {
                fragment.findNavController().navigate(R.id.creditDetailFragment)
            }
            SHOW_PAYMENTS -> {
                fragment.findNavController().popBackStack()
            }
            else -> {
                // Reached by OPEN_HELP_ACTION and by any code that is not recognised.
                initZendesk(fragment.requireContext())
            }
        }
    }
}
