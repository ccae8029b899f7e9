/*
 * Builds the navigation request that opens the terms-and-condition destination and carries a
 * single isTerms flag. The private constructor and private data class leave the companion function
 * as the only way to create one.
 */
package com.obvaza.app.ui.support

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class SupportFragmentDirections private constructor() {
    private data class ToTermsAndConditionFragment(val isTerms: Boolean) : NavDirections {
        /**
         * A new Bundle is built on each read. The key isTerms must match the key that
         * TermsAndConditionFragmentArgs.fromBundle looks up.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isTerms", this.isTerms)
            return result
        }

        override val actionId: Int = R.id.action_to_termsAndConditionFragment
    }

    companion object {
        fun toTermsAndConditionFragment(isTerms: Boolean): NavDirections = ToTermsAndConditionFragment(isTerms)
    }
}
