package com.obvaza.app.ui.credithistory

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.creaditdetail.CreditDetailFragment
import com.obvaza.app.ui.creaditdetail.PaymentDateAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The credits tab lists the customer's disbursed credits, the active one first, page after page;
 * a row opens the credit's detail with its payments' dates.
 */
@RunWith(RobolectricTestRunner::class)
class CreditHistoryTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server

    @Test
    fun theCreditsOfTwoPagesOpenTheirDetail() {
        val session = SignedInSession(server, "5550100600").apply { register() }
        val first = session.activeCredit(1000)
        session.pay(first.getString("total"))
        repeat(10) { session.pay(session.activeCredit(1100 + 100 * it).getString("total")) }
        session.pay(session.activeCredit(5000).getString("amountPay"))       // active, one instalment paid
        assertEquals(2, session.call("GET", "credit/fetch-history?page=2&perPage=10").getJSONArray("data").length())

        val activity = session.openHome()
        activity.binding.bottomNavView.findViewById<View>(R.id.menuCredits).performClick()
        val list = { (activity.screen(R.id.frame_layout_body) as? CreditHistoryFragment)?.binding?.rvCreditHistory }
        settle { list()?.adapter?.itemCount == 24 }             // a title and a row for each of the 12 credits
        assertEquals(24, list()!!.adapter!!.itemCount)
        settle { list()!!.findViewHolderForAdapterPosition(1) != null }
        assertTrue("1/6" in SignedInSession.texts(list()!!.findViewHolderForAdapterPosition(1)!!.itemView))   // the instalments paid

        // The last row, on the second page, is the first credit: its detail shows its payments' dates.
        list()!!.scrollToPosition(23)
        settle { list()!!.findViewHolderForAdapterPosition(23) != null }
        assertTrue("6/6" in SignedInSession.texts(list()!!.findViewHolderForAdapterPosition(23)!!.itemView))
        list()!!.findViewHolderForAdapterPosition(23)!!.itemView.performClick()
        val payments = { (activity.screen(R.id.frame_layout_body) as? CreditDetailFragment)?.binding?.recyclerView }
        settle { (payments()?.childCount ?: 0) > 0 }
        assertEquals(first.getInt("id"), (activity.screen(R.id.frame_layout_body) as CreditDetailFragment).arguments?.getInt("creditId"))
        val date = LocalDate.parse(first.getJSONArray("payments").getJSONObject(0).getString("date"), DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        val shown = DateTimeFormatter.ofPattern("dd-MMMM-yyyy", Locale.getDefault()).format(date)
            .split("-").let { "${it[0]}-${it[1].replaceFirstChar { c -> c.titlecase(Locale.ENGLISH) }}-${it[2]}" }
        val row = payments()!!.findViewHolderForAdapterPosition(0) as PaymentDateAdapter.ViewHolder
        assertEquals(shown, row.binding.secondText.text.toString())
        assertTrue(date.year >= LocalDate.now().year)
    }

    @Test
    fun aCreditTheServerDoesNotFindShowsItsErrorOnTheDetail() {
        val activity = SignedInSession(server, "5550100601").apply { register() }.openHome()
        (activity.supportFragmentManager.findFragmentById(R.id.frame_layout_body) as NavHostFragment).navController
            .navigate(R.id.creditDetailFragment, bundleOf("creditId" to 999))
        settle { "No encontramos ese crédito." in SignedInSession.texts(activity.window.decorView) }
        assertTrue("No encontramos ese crédito." in SignedInSession.texts(activity.window.decorView))
    }
}
