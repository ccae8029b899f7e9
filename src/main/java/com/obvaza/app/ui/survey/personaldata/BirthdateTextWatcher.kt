/*
 * Re-runs required-field validation of the birthdate on every text change and sends the outcome to
 * tilBirthdate along with the fragment's dateValid.
 */
package com.obvaza.app.ui.survey.personaldata

import android.text.Editable
import android.text.TextWatcher
import com.obvaza.app.databinding.FragmentPersonalDataHomeBinding
import com.obvaza.app.utils.validateRequiredField

/**
 * Validates the current contents of tvBirthdate instead of the changed text, together with
 * fragment.dateValid.
 */
class BirthdateTextWatcher(private val fragment : PersonalDataHomeFragment, private val binding : FragmentPersonalDataHomeBinding) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        text?.let {
            // dateValid is passed in with the layout, so each keystroke's check can reach state
            // the fragment holds beyond the view.
            fragment.validateRequiredField(
                binding.tvBirthdate.text.toString(),
                fragment.binding.tilBirthdate, fragment.dateValid)
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
