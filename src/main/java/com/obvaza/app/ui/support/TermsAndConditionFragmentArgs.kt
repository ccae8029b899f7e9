/*
 * Reads the isTerms flag from a destination's argument bundle and falls back to true when the key
 * is absent.
 */
package com.obvaza.app.ui.support

import android.os.Bundle
import androidx.navigation.NavArgs

data class TermsAndConditionFragmentArgs(val isTerms: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsAndConditionFragmentArgs {
            bundle.classLoader = TermsAndConditionFragmentArgs::class.java.classLoader
            val result =
                TermsAndConditionFragmentArgs(if (bundle.containsKey("isTerms")) bundle.getBoolean("isTerms") else true)
            return result
        }
    }
}
