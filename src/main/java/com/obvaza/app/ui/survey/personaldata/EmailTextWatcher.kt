/*
 * Validates the email field on each text change and reports the result through tilEmail.
 */
package com.obvaza.app.ui.survey.personaldata

import android.text.Editable
import android.text.TextWatcher
import com.obvaza.app.utils.validateEmail

class EmailTextWatcher(private val fragment : PersonalDataHomeFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Unlike the birthdate watcher, this one validates the changed text itself. A null text
        // skips validation.
        text?.let {
            fragment.validateEmail(
                it.toString(), fragment.binding.tilEmail)
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
