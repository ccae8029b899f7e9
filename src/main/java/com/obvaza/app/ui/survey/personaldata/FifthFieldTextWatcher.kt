/*
 * Shows a check icon at the end of the fifth input layout while its text is non-empty and removes
 * it when the field is cleared. It never sets any error text.
 */
package com.obvaza.app.ui.survey.personaldata

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.content.res.AppCompatResources
import com.obvaza.app.R

class FifthFieldTextWatcher(private val fragment : PersonalDataHomeFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        text?.let {
            // Nothing changes while the fragment has no context, because loading the drawable
            // needs one. For example, clearing "abc" to "" sets endIconDrawable to null.
            fragment.context?.let { ctx ->
                if (it.isEmpty())
                    fragment.binding.layoutFive.endIconDrawable = null
                else
                    fragment.binding.layoutFive.endIconDrawable =
                        AppCompatResources.getDrawable(ctx, R.drawable.obvaza_check)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
