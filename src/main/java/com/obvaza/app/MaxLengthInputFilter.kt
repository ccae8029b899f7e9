/*
 * Limits an Android text field to 80 characters by trimming or rejecting each insertion, based on
 * the length of the text already present.
 */
package com.obvaza.app

import android.text.InputFilter
import android.text.Spanned

class MaxLengthInputFilter : InputFilter {
    val maxLength = 80

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Room left: a 75-character field leaves 5, and a null dest counts as empty.
        val keep = maxLength - (dest?.length ?: 0)
        return when {
            keep <= 0 -> "" // No permitir más caracteres
            minOf(keep, end - start) <= 0 -> ""
            // Pasting 10 characters with keep 5 inserts only the first 5.
            end - start > keep -> source?.subSequence(start, start + keep)
            else -> null // Permitir todos los caracteres
        }
    }
}
