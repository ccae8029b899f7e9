/*
 * Click handlers for the add-card screen. One checks that an account was chosen and then submits
 * the entered name, type and number to the fragment's view model. The other hands the payment
 * number field to showKeyboard.
 */
package com.obvaza.app.ui.addcard

import android.view.View
import com.obvaza.app.databinding.FragmentAddCardBinding
import com.obvaza.app.showKeyboard

internal sealed class AddCardClickListener : View.OnClickListener

internal class AddCardOnSaveCardClickListener(
    private val fragment: AddCardFragment,
    private val binding: FragmentAddCardBinding,
) : AddCardClickListener() {
    override fun onClick(view: View?) {
        // With an empty account choice, nothing is sent and the error text appears on the expiry
        // layout instead.
        if (binding.autoCompleteTextView.text.length > 0) {
            val model = fragment.binding as FragmentAddCardBinding
            val bottom_name = model.titleText.text.toString()
            // Only CardType.CLABE maps to "clabe", which the view model routes to the CLABE
            // endpoint; every other type is sent as "card".
            val bottom_id = if (fragment.cardType == AddCardFragment.CardType.CLABE) "clabe" else "card"
            val bottom_address = model.txtPaymentNumber.text.toString()
            fragment.viewModel.sendAccountInfo(bottom_name, bottom_id, bottom_address)

        }else{
            binding.expiryLayout.error="Elige tu cuenta"

        }
    }
}

internal class AddCardOnGotItClickListener(
    private val fragment: AddCardFragment,
    private val binding: FragmentAddCardBinding,
) : AddCardClickListener() {
    override fun onClick(view: View?) {
        fragment.showKeyboard(binding.txtPaymentNumber)
    }
}
