/*
 * Handles taps on the FAQ category entries: index 0 leaves the screen by navigating up, and every
 * other index asks FAQFragment to open a question list.
 */
package com.obvaza.app.ui.support.faq

import android.view.View
import androidx.navigation.fragment.findNavController

class FaqClickListener(
    val fragment: FAQFragment,
    val index: Int
) :
    View.OnClickListener {

    companion object{
        const val INITIAL_INDEX = 0
        const val CREDIT_INDEX = 1
        const val PAY_INDEX = 2
        const val DEVICE_INDEX = 3
        const val CONFIG_INDEX = 4
    }

    override fun onClick(v: View?) {
        // Values 1 to 3 pass through unchanged; any other value, such as 7 or -1, falls to the
        // else branch and opens CONFIG_INDEX (4).
        when (index) {
            INITIAL_INDEX -> fragment.findNavController().navigateUp()
            CREDIT_INDEX -> fragment.navigateToQuestion(CREDIT_INDEX)
            PAY_INDEX -> fragment.navigateToQuestion(PAY_INDEX)
            DEVICE_INDEX -> fragment.navigateToQuestion(DEVICE_INDEX)
            else -> fragment.navigateToQuestion(CONFIG_INDEX)
        }
    }
}
