package com.obvaza.app.ui.paymentticket

import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.creaditdetail.CreditDetailFragment
import com.obvaza.app.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payment reference of an active credit: the bank deposit as a barcode of the reference, the
 * transfer with the reference number, opened by the payment methods button of the active credit's
 * detail.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTicketTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server

    @Test
    fun theReferenceShowsAsABarcodeAndANumber() {
        val session = SignedInSession(server, "5550100700").apply { register() }
        session.activeCredit(3000)
        val banks = session.call("GET", "payment/reference").getJSONArray("banks")
        val activity = session.openHome()
        val home = { activity.screen(R.id.frame_layout_body) as? HomeFragment }
        settle { home()?.binding?.viewCreditActive?.contentCreditActive?.isShown == true }
        home()!!.binding.viewCreditActive.contentCreditActive.performClick()
        val detail = { activity.screen(R.id.frame_layout_body) as? CreditDetailFragment }
        settle { detail()?.binding?.button?.isShown == true }
        detail()!!.binding.button.performClick()

        val list = { (activity.screen(R.id.frame_layout_body) as? PaymentTicketFragment)?.binding?.recyclerView }
        fun row(position: Int) = list()!!.findViewHolderForAdapterPosition(position) as PaymentTicketAdapter.PaymentTicketViewHolder
        settle { list()?.findViewHolderForAdapterPosition(0) != null && row(0).binding.imgBarcode.drawable != null }
        assertTrue(row(0).binding.imgBarcode.isShown)
        assertTrue(row(0).binding.imgBarcode.drawable != null)
        list()!!.scrollToPosition(1)
        settle { list()!!.findViewHolderForAdapterPosition(1) != null }
        assertEquals(banks.getJSONObject(1).getString("reference"), row(1).binding.txtReferenceNumber.text.toString())
        assertTrue(row(1).binding.txtReferenceNumber.isShown)
    }
}
