package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvaza.app.R

/**
 * Not instantiable; the companion builds the screen's navigation actions.
 */
class SmsPinCodeLoanFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the support chat from the code screen.
         */
        fun actionSmsPinCodeLoanFragmentToChatFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_smsPinCodeLoanFragment_to_chatFragment)
    }
}
