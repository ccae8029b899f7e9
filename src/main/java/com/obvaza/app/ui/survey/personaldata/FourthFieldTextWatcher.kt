/*
 * Treats the fourth input layout as required. Empty text shows the required_field error and drops
 * the check icon, and any text clears the error and shows the check.
 */
package com.obvaza.app.ui.survey.personaldata

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.content.res.AppCompatResources
import com.obvaza.app.R

class FourthFieldTextWatcher(private val fragment : PersonalDataHomeFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        text?.let {
            // Error and icon are updated together, so the check never appears beside the error.
            // With no context the call is skipped and the previous state stays.
            fragment.context?.let { ctx ->
                if (it.isEmpty()) {
                    fragment.binding.layoutFour.error = fragment.getString(R.string.required_field)
                    fragment.binding.layoutFour.endIconDrawable = null
                } else {
                    fragment.binding.layoutFour.error = null
                    fragment.binding.layoutFour.endIconDrawable =
                        AppCompatResources.getDrawable(ctx, R.drawable.obvaza_check)
                }

            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
