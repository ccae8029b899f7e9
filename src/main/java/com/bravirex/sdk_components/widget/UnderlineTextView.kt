/*
 * A text view that underlines all of its text. At construction and after every text change, it
 * wraps the current text in a SpannableString with one UnderlineSpan covering the whole string.
 * The applyingUnderline flag stops the re-entry caused by setting text from inside the text
 * watcher.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {
    private var underlineEnabled = true
    private var applyingUnderline: Boolean = false

    /**
     * Turning this off only stops future underlining, and existing spans stay until the text is
     * replaced. Turning it on takes effect at the next text change.
     */
    var underline: Boolean
        get() {
            return underlineEnabled
        }
        set(value) {
            underlineEnabled = value
        }

    init {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The setText inside applyUnderline fires this watcher again, and without this
                // check the update would recurse endlessly.
                if (applyingUnderline) {
                    return
                }
                applyUnderline()
            }

        })
        // Underlines any text set during super construction, such as text from XML attributes,
        // which arrives before the watcher is registered.
        applyUnderline()
    }

    private fun applyUnderline() {
        if (!applyingUnderline && underlineEnabled) {
            applyingUnderline = true
            val spannableString = SpannableString(text)
            // The span covers 0..length; for empty text it is a zero-length span.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            text = spannableString
            applyingUnderline = false
        }
    }
}
