/*
 * Builds the navigation request that opens the questions destination with an integer idQuestion
 * argument. Callers can create it only through the companion function.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class FAQFragmentDirections private constructor() {
    private data class ToQuestionsFaqFragment(val idQuestion: Int) : NavDirections {
        /**
         * A new Bundle is built on each read. The key idQuestion must match the key the receiving
         * destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("idQuestion", this.idQuestion)
            return result
        }

        override val actionId: Int = R.id.action_to_questionsFaqFragment
    }

    companion object {
        fun toQuestionsFaqFragment(idQuestion: Int): NavDirections = ToQuestionsFaqFragment(idQuestion)
    }
}
