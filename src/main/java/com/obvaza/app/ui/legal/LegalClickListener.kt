/*
 * Turns a click into one of four outcomes picked by the action code given at construction:
 * navigating up from the fragment, or asking the fragment's view model to fetch the contract, the
 * payment schedule or the promissory note.
 */
package com.obvaza.app.ui.legal

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obvaza.app.ui.loancontract.LoanContractViewModel

class LegalClickListener(
    private val fragment: LegalFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action code other than 0, 1 or 2 requests the promissory note.
        when (action) {
            BACK_BUTTON_ACTION -> {
                fragment.findNavController().navigateUp()
            }
            LEGAL_ACTION -> {
                (fragment.viewModel as LoanContractViewModel).getObvazaContract()
            }
            PAYMENT_SCHEDULE_ACTION -> {
                (fragment.viewModel as LoanContractViewModel).getCoverPaymentSchedule()
            }
            else -> {
                (fragment.viewModel as LoanContractViewModel).getPromissoryNote()
            }
        }
    }

    private companion object {
        const val BACK_BUTTON_ACTION = 0
        const val LEGAL_ACTION = 1
        const val PAYMENT_SCHEDULE_ACTION = 2
    }
}
