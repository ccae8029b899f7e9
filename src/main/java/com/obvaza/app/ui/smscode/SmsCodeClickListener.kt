/*
 * Routes clicks on the SMS code screen to one of three actions chosen by the integer given at
 * construction: submitting the entered code, asking for the code over WhatsApp for the phone
 * number in the fragment's arguments, or opening a dialog that takes an e-mail address.
 */
package com.obvaza.app.ui.smscode

import com.obvaza.app.R
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bravirex.sdk_components.feature.document.doc_hint.DialogButtonClickListener
import com.obvaza.app.databinding.AlertEmailCodeBinding
import com.obvaza.app.ui.createcredit.acceptcredit.AcceptCreditClickListener

class SmsCodeClickListener(
    private val fragment: SmsCodeFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0 and 1 are matched exactly, so any other value, such as 2 or -1, opens the e-mail
        // dialog.
        when (type) {
            0 -> fragment.submitSmsCode()
            1 -> fragment.smsCodeViewModel.sendWhatsApp(fragment.args.userPhoneNumber)
            else -> {
                // Dialog asking for an e-mail address to receive the code
                val dialog = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogCustom)
                    .create()
                val binding = AlertEmailCodeBinding.inflate(LayoutInflater.from(fragment.context))
                dialog.setView(binding.root)
                // The send listener is handed this dialog and its binding, so it works on this
                // instance's views.
                binding.btnSend.setOnClickListener(AcceptCreditClickListener(3, fragment, binding, dialog))
                binding.ivClose.setOnClickListener(DialogButtonClickListener(dialog, 2))
                binding.etEmail.addTextChangedListener(
                    DialogEmailCodeTextWatcher(fragment, binding)
                )
                // Besides the close icon, a tap outside the dialog also dismisses it.
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        }
    }

}
