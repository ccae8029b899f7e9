/*
 * open creates a 3000 credit for the signed-up user, reads it back as the active credit and starts
 * PreApprovedLoanActivity with it. It then checks that the terms screen got that same credit and
 * that the user's process step was set. Each test clicks one control and checks the screen reached
 * and the credit's state at the server.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.content.Intent
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.addcard.AddCardFragment
import com.obvaza.app.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.request.Credit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pre-approved loan offer, opened as Home opens it (PreApprovedLoanActivity with the credit):
 * accepting it goes on to adding a card, rejecting it cancels the credit and goes home (HomeActivity).
 */
@RunWith(RobolectricTestRunner::class)
class PreApprovedLoanTermsTest {
    /**
     * Built per test instance, so each test signs up its own user; stop ends the flow after the
     * test.
     */
    private val flow = CreditFlowKit().signUp()

    @After
    fun tearDown() = flow.stop()

    private fun open(): Pair<PreApprovedLoanActivity, PreApprovedLoanTermsFragment> {
        val credit = runBlocking {
            flow.credits.createCredit(Credit(3000))
            flow.credits.getCreditActive().credit!!
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PreApprovedLoanActivity::class.java).putExtra("credit", credit)
        val activity = flow.start(PreApprovedLoanActivity::class.java, intent)
        flow.settle()
        val screen = flow.shown(activity, R.id.main_nav_fragment) as PreApprovedLoanTermsFragment
        assertEquals(credit, screen.credit)
        assertEquals("pre-aproved-information", runBlocking { flow.persons.getCurrentProcess() }.inProgress!!.step)
        return activity to screen
    }

    @Test
    fun acceptingTheOfferGoesOnToAddACard() {
        val (activity, screen) = open()
        // detalleDel is the accept control here: it leads to the card screen and turns the credit
        // APPROVED_BY_CUSTOMER.
        screen.binding.detalleDel.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.main_nav_fragment) is AddCardFragment })
        assertEquals("APPROVED_BY_CUSTOMER", runBlocking { flow.credits.getCreditActive() }.credit!!.status.name)
    }

    @Test
    fun rejectingTheOfferCancelsTheCreditAndGoesHome() {
        val (activity, screen) = open()
        screen.binding.icon.performClick()

        // peek leaves the start recorded, so the next line can still take it.
        assertTrue(flow.settle { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The cancelled credit is no longer returned as the active one.
        assertNull(runBlocking { flow.credits.getCreditActive() }.credit)
    }
}
