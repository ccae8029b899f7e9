package com.obvaza.app.ui.smscode

import android.text.Editable
import android.text.TextWatcher
import com.obvaza.app.databinding.AlertEmailCodeBinding
import com.obvaza.app.utils.validateEmail

/**
 * TextWatcher for the email input field of the Email Code Dialog.
 *
 * Validates the email address while the user types.
 *
 * @param smsCodeFragment The SMS Code Fragment associated with the dialog.
 * @param alertEmailCodeBinding The binding instance for the alert email code dialog.
 */
class DialogEmailCodeTextWatcher(
    val smsCodeFragment: SmsCodeFragment,
    val alertEmailCodeBinding: AlertEmailCodeBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
    /**
     * The address is checked on every keystroke, so tilEmail's error follows the current text. A
     * null sequence is skipped.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            val email = it.toString()
            val binding = alertEmailCodeBinding
            smsCodeFragment.validateEmail(email, binding.tilEmail)
        }
    }
}
