/*
 * Handles taps on the credit request screen, with behaviour chosen by the action number given at
 * construction: 0 goes back unless the fragment is reselecting, and any other value acts on the
 * text in the code field.
 */
package com.obvaza.app.ui.creditrequest

import android.view.View
import com.obvaza.app.databinding.FragmentCreditRequestBinding

class ActionClickListener(private val fragment: CreditRequestFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> if (!fragment.reSelect) fragment.navigateUp() else Unit
            else -> {
                // The cast throws ClassCastException if the fragment's binding is of another type.
                val amount =
                    (fragment.binding as FragmentCreditRequestBinding).etCodeRef.text.toString()
                // Empty or blank input navigates straight on. Other input is sent only when
                // textValid; otherwise the click does nothing.
                if (amount.isBlank()) {
                    fragment.navigateToPersonalData()
                } else if (fragment.textValid) {
                    fragment.viewModel.run {
                        // The text is passed to sendCode as typed, without trimming.
                        launchResult(sendCodeResult) {
                            sendCode(amount)
                        }
                    }
                }
            }
        }
    }
}
