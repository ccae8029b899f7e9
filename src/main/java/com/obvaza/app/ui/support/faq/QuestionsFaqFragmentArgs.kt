/*
 * Holds the one integer argument the question-list screen needs and rebuilds it from a Bundle.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionsFaqFragmentArgs(
    val idQuestion: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionsFaqFragmentArgs {
            bundle.classLoader = QuestionsFaqFragmentArgs::class.java.classLoader
            val __idQuestion : Int
            // The key is required and has no default, so a bundle without idQuestion throws
            // IllegalArgumentException instead of quietly yielding 0.
            if (bundle.containsKey("idQuestion")) {
                __idQuestion = bundle.getInt("idQuestion")
            } else {
                throw IllegalArgumentException("Required argument \"idQuestion\" is missing and does not have an android:defaultValue")
            }
            return QuestionsFaqFragmentArgs(__idQuestion)
        }
    }
}
