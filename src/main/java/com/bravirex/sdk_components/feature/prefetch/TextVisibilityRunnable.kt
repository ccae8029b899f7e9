/*
 * A Runnable that hides or shows a TextView when run, picking the branch by an integer mode.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.view.View
import android.widget.TextView

class TextVisibilityRunnable(private val textView: TextView, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            // Only mode 0 hides the view and clears its vertical offset; any other value,
            // negatives included, shows it.
            0 -> {
                textView.translationY = 0F
                textView.visibility = View.GONE
            }
            else -> textView.visibility = View.VISIBLE
        }
    }
}
