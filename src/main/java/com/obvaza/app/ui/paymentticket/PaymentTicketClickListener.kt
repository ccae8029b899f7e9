/*
 * Turns a tap on a payment row icon into one OnclickListener callback chosen by mode, sending the
 * reference, CIE or account of the bound BankRef. A null value for the chosen field produces no
 * callback, and any mode other than the first two is handled as an account click.
 */
package com.obvaza.app.ui.paymentticket

import android.view.View
import obvaza.domain.api.response.BankRef

class PaymentTicketClickListener(
    private val bankRef: BankRef,
    private val adapter: PaymentTicketAdapter,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            REFERENCE_CLICK_MODE -> {
                bankRef.reference?.let {
                    adapter.listener.onClickRef(ref = it)
                }
            }

            CIE_CLICK_MODE -> {
                bankRef.cie?.let {
                    adapter.listener.onClickCie(cie = it)
                }
            }

            else -> {
                bankRef.account?.let {
                    adapter.listener.onClickAccount(account = it)
                }
            }
        }
    }

    companion object {
        const val REFERENCE_CLICK_MODE = 0
        const val CIE_CLICK_MODE = 1
        const val ACCOUNT_CLICK_MODE = 2
    }

}
