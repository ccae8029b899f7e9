/*
 * Validates the CURP text on each edit, showing the result through layoutTwo, and keeps
 * commentInput in step with its leading characters.
 */
package com.obvaza.app.ui.survey.personaldata

import android.text.Editable
import android.text.TextWatcher
import com.obvaza.app.utils.validateNik

class CurpTextWatcher(val fragment: PersonalDataHomeFragment): TextWatcher{
    override fun beforeTextChanged(sequence: CharSequence?, position: Int, before: Int, count: Int) {}

    override fun onTextChanged(sequence: CharSequence?, position: Int, counter: Int, after: Int) {
        // A null sequence skips both validation and mirroring.
        sequence?.let { text ->
            fragment.validateNik(text.toString(), fragment.binding.layoutTwo)
            // Mirror the first 10 characters of the CURP into the prefix field
            if (text.length >= 10) {
                // For example, a 12-character entry puts only characters 0–9 into commentInput.
                val nik10 = text.subSequence(0, 10).toString()
                fragment.binding.commentInput.setText(nik10)
            } else if (text.length < 10) {
                // Deleting one character from a 10-character entry lands here, so no stale prefix
                // stays behind.
                fragment.binding.commentInput.text.clear()
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}

}
