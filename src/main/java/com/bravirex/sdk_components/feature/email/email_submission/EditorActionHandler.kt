package com.bravirex.sdk_components.feature.email.email_submission

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.bravirex.sdk_components.widget.hidePassCodeKeyboard
import com.obvaza.app.hideKeyboard
import zendesk.ui.android.conversation.form.FormView

// kind selects the target: 0 = EmailSubmissionFragment, 1 = TextInputEditText, otherwise FormView
internal class EditorActionHandler(private val kind: Int, private val target: Any): TextView.OnEditorActionListener {

    /**
     * Returning true consumes the action; false leaves it to the default editor handling.
     */
    override fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                // target must match kind, otherwise this cast throws ClassCastException.
                val fragment = target as EmailSubmissionFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard is hidden before the submit click runs.
                    hidePassCodeKeyboard(view)
                    fragment.binding.submitButton.performClick()
                    true
                } else {
                    false
                }
            }
            1 -> {
                val editText = target as TextInputEditText
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.hideKeyboard()
                    editText.clearFocus()
                    true
                } else {
                    false
                }
            }

            else -> {
                val formView = target as FormView
                // This branch reacts to the send action only, not to done.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    formView.b.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }
}
