/*
 * Parses the three required string arguments of the FAQ details screen from a bundle. All three
 * must be present and non-null, and none has a default. The first unmet condition throws
 * IllegalArgumentException, so the caller gets either a complete object or an error.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionFaqDetailsFragmentArgs(val title: String, val question: String, val response: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFaqDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any values are read.
            bundle.classLoader = QuestionFaqDetailsFragmentArgs::class.java.classLoader
            val result: QuestionFaqDetailsFragmentArgs
            // Keys are checked in a fixed order: title, then question, then response. Each key has
            // two distinct errors, one for an absent key and one for a key present with a null
            // value. For example, a bundle holding title and question but no response key throws
            // the missing-response message. A bundle with a null title throws the title null-value
            // message before question is looked at.
            if (bundle.containsKey("title")) {
                val title = bundle.getString("title")
                if (title != null) {
                    if (bundle.containsKey("question")) {
                        val question = bundle.getString("question")
                        if (question != null) {
                            if (bundle.containsKey("response")) {
                                val response = bundle.getString("response")
                                if (response != null) {
                                    // This is reached only when all three strings are non-null.
                                    // Empty strings pass, because only presence and null are
                                    // checked.
                                    result = QuestionFaqDetailsFragmentArgs(title, question, response)
                                } else {
                                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.")
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return result
        }
    }
}
