/*
 * Describes the navigation action from the question list to the question detail screen. The
 * companion factory creates the action, and the destination receives the title, question and
 * response strings through its arguments bundle.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

/**
 * With a private constructor, callers use only the companion factory and never create an instance.
 */
class QuestionsFaqFragmentDirections private constructor() {
    data class ToQuestionFaqDetailsFragment(
        val title: String,
        val question: String,
        val response: String
    ) : NavDirections {
        override val actionId: Int = R.id.toQuestionFaqDetailsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read, using the keys "title", "question" and
                // "response", which the detail screen must read back under the same names.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("question", this.question)
                result.putString("response", this.response)
                return result
            }
    }

    companion object {
        @JvmStatic
        fun toQuestionFaqDetailsFragment(
            title: String,
            question: String,
            response: String
        ) = ToQuestionFaqDetailsFragment(title, question, response)
    }
}
