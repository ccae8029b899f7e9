/*
 * Navigation directions from the credit history screen to the credit detail screen. The companion
 * factory wraps a credit id in a NavDirections, whose action id and argument bundle the navigation
 * controller reads.
 */
package com.obvaza.app.ui.credithistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvaza.app.R

class CreditHistoryFragmentDirections {

    data class ActionCreditHistoryFragmentToCreditDetailFragment(
        private val creditId: Int
    ): NavDirections {

        /**
         * The bundle is rebuilt on each read and carries the id under the key "creditId".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("creditId", creditId)
            }


        override val actionId: Int
            get() = R.id.action_creditHistoryFragment_to_creditDetailFragment
    }

    companion object {
        fun actionCreditHistoryFragmentToCreditDetailFragment(creditId: Int): NavDirections =
            ActionCreditHistoryFragmentToCreditDetailFragment(creditId)
    }
}
