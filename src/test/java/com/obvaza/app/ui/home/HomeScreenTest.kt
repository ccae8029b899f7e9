package com.obvaza.app.ui.home

import android.view.View
import com.obvaza.app.Legibility
import com.obvaza.app.LoanApiRule
import com.obvaza.app.R
import com.obvaza.app.SignedInSession
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.ui.creaditdetail.CreditDetailFragment
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanTermsFragment
import com.obvaza.app.ui.survey.personaldata.PersonalDataFragment
import obvaza.domain.api.response.Credit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The home screen follows the user's credit and process: a status card for an open credit (the
 * tabs shown, the unread notifications on their badge), the payments of an active one with its
 * detail, the request-credit view without one, and the screen of a process in progress.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server
    private val app = RuntimeEnvironment.getApplication()

    private fun HomeActivity.home() = screen(R.id.frame_layout_body) as? HomeFragment

    @Test
    fun eachCreditStatusShowsItsCard() {
        val session = SignedInSession(server, "5550100200").apply { register() }
        val creditId = session.call("POST", "credit", """{"amount":3000}""").getInt("id")   // pre-approved at once

        // Pre-approved: the offer can be opened.
        var activity = session.openHome()
        val offered = app.getString(R.string.status_pre_approved)
        settle { activity.home()?.binding?.viewNoCreditActive?.viewCreditStatus?.tvStatus?.text?.toString() == offered }
        val preApproved = activity.home()!!.binding.viewNoCreditActive.viewCreditStatus
        assertEquals("¡Hola, Ana!", activity.home()!!.binding.textGreeting.text.toString())
        // The tabs show on the dashboard, the notifications' with the unread count at the server.
        val unread = session.call("GET", "notification/count").getInt("count")
        val badge = { activity.binding.bottomNavView.getBadge(R.id.fragment_notifications) }
        settle { badge()?.number == unread }
        assertTrue(activity.binding.bottomNavView.isShown)
        assertEquals(R.id.fragmentHome, activity.binding.bottomNavView.selectedItemId)
        assertEquals(2, badge()!!.number)
        assertTrue(badge()!!.isVisible)
        assertTrue(preApproved.viewCredit.isShown)
        assertEquals(offered, preApproved.tvStatus.text.toString())
        assertEquals(50, preApproved.progressStatus.progress)
        assertEquals(emptyList<String>(), Legibility.problems(activity.window.decorView))
        preApproved.btnViewOffer.performClick()
        val offer = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == PreApprovedLoanActivity::class.java.name }
        @Suppress("DEPRECATION")
        assertEquals(creditId, offer.getParcelableExtra<Credit>("credit")!!.id)

        // Approved by Obvaza: the transfer is in process, there is no offer to open.
        session.call("PUT", "credit/accept")
        session.call("PUT", "credit/approved-by-obvaza", "{}")
        activity = session.openHome()
        val transfer = app.getString(R.string.status_transfer_in_process)
        settle { activity.home()?.binding?.viewNoCreditActive?.viewCreditStatus?.tvStatus?.text?.toString() == transfer }
        val approved = activity.home()!!.binding.viewNoCreditActive.viewCreditStatus
        assertEquals(transfer, approved.tvStatus.text.toString())
        assertEquals(View.GONE, approved.btnViewOffer.visibility)

        // Active (contract signed): the payments made out of the total.
        session.call("POST", "bank-account", """{"type":"clabe","clabe":"002010077777777771"}""")
        session.call("POST", "contract", """{"isAgree":true,"creditId":$creditId}""")
        activity = session.openHome()
        settle { activity.home()?.binding?.viewCreditActive?.tvPayments?.text?.isNotEmpty() == true }
        val active = activity.home()!!.binding
        assertEquals("0 / 6", active.viewCreditActive.tvPayments.text.toString())
        assertTrue(active.viewCreditActive.contentCreditActive.isShown)
        assertEquals(View.GONE, active.viewNoCreditActive.contentNoCredit.visibility)
        assertEquals(emptyList<String>(), Legibility.problems(activity.window.decorView))

        // The active credit's card opens its detail.
        active.viewCreditActive.contentCreditActive.performClick()
        settle { activity.screen(R.id.frame_layout_body) is CreditDetailFragment }
        assertEquals(creditId, (activity.screen(R.id.frame_layout_body) as CreditDetailFragment).arguments?.getInt("creditId"))
        // Another tab and back: the detail comes back with its saved state, and its chat opens help.
        settle { (activity.screen(R.id.frame_layout_body) as CreditDetailFragment).binding.clBody.isShown }
        activity.findViewById<View>(R.id.menuCredits).performClick()
        settle { activity.screen(R.id.frame_layout_body) !is CreditDetailFragment }
        activity.findViewById<View>(R.id.fragmentHome).performClick()
        settle { (activity.screen(R.id.frame_layout_body) as? CreditDetailFragment)?.binding?.clBody?.isShown == true }
        val detail = activity.screen(R.id.frame_layout_body) as CreditDetailFragment
        assertEquals(creditId, detail.arguments?.getInt("creditId"))
        detail.binding.textChat.performClick()
        assertTrue(ShadowLog.getLogsForTag("Zendesk").any { it.msg.contains("messaging") })
    }

    @Test
    fun theProcessInProgressDecidesTheScreen() {
        // Registration left at the personal data: its screen opens.
        val registering = SignedInSession(server, "5550100201")
        registering.call("POST", "person/in-process", """{"step":"personal-information","process":"register"}""")
        var activity = registering.openHome()
        settle { activity.screen(R.id.frame_layout_body) is PersonalDataFragment }
        assertTrue("shown: ${activity.screen(R.id.frame_layout_body)}", activity.screen(R.id.frame_layout_body) is PersonalDataFragment)

        // A credit request cancelled by the user: home offers a new request.
        val cancelled = SignedInSession(server, "5550100202").apply { register() }
        cancelled.call("POST", "person/in-process", """{"step":"cancelled-by-customer","process":"credit"}""")
        activity = cancelled.openHome()
        settle { activity.home()?.binding?.viewNoCreditActive?.viewRequestCredit?.isShown == true }
        val home = activity.home()!!.binding.viewNoCreditActive
        assertTrue(home.viewRequestCredit.isShown)
        assertEquals(View.GONE, home.viewCreditStatus.viewCredit.visibility)
        assertEquals(emptyList<String>(), Legibility.problems(activity.window.decorView))
        // Its button opens the pre-approved offer's activity with no credit, on purpose.
        home.button.performClick()
        val request = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == PreApprovedLoanActivity::class.java.name }
        val offer = Robolectric.buildActivity(PreApprovedLoanActivity::class.java, request).setup().get()
        settle { offer.screen(R.id.main_nav_fragment) is PreApprovedLoanTermsFragment }
        assertNull((offer.screen(R.id.main_nav_fragment) as PreApprovedLoanTermsFragment).credit)
    }
}
