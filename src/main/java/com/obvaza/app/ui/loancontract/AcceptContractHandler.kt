/*
 * Records an analytics event named by the contract string, then navigates from the loan contract
 * screen to the dashboard; the Unit argument is ignored.
 */
package com.obvaza.app.ui.loancontract

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R

internal class AcceptContractHandler(
    private val fragment: LoanContractFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.viewModel.mixpanel.track(fragment.getString(R.string.contract))
        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_loanContractFragment_to_dashboard))
    }
}
