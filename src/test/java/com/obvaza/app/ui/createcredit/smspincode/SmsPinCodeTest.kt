package com.obvaza.app.ui.createcredit.smspincode

import androidx.core.os.bundleOf
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.errormessages.ErrorMessagesFragment
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.Credit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Confirming the credit request with the SMS PIN: the screen has a code sent, four characters
 * enable submit, the verified code creates the credit for the chosen amount and the app goes home;
 * a creation the server refuses drops the credit process and shows the rejected screen.
 */
@RunWith(RobolectricTestRunner::class)
class SmsPinCodeTest {
    private val flow = CreditFlowKit().signUp()

    @After
    fun tearDown() = flow.stop()

    /** The PIN screen as the accept-terms screen opens it, once its code has been sent. */
    private fun open(): Pair<HomeActivity, SmsPinCodeFragment> {
        val (activity, _) = flow.home(R.id.smsPinCodeFragment, bundleOf("userPhoneNumber" to flow.phone, "amountCredit" to 5000))
        val screen = flow.shown(activity, R.id.frame_layout_body) as SmsPinCodeFragment
        assertTrue(flow.settle { flow.server.codeFor(flow.phone) != null })
        return activity to screen
    }

    @Test
    fun theVerifiedCodeCreatesTheCreditAndGoesHome() {
        val (activity, screen) = open()
        screen.binding.etOtp.setText("12")
        assertFalse(screen.binding.submitButton.isEnabled)
        screen.binding.etOtp.setText(flow.server.codeFor(flow.phone))
        assertTrue(screen.binding.submitButton.isEnabled)

        screen.binding.submitButton.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is HomeFragment })
        val credit = runBlocking { flow.credits.getCreditActive() }.credit
        assertNotNull(credit)
        assertEquals("5000.00", credit!!.amount)
    }

    @Test
    fun aRefusedCreationShowsTheRejectedScreen() {
        runBlocking {
            flow.credits.createCredit(Credit(2000))     // one credit already open: 409
            flow.persons.updateProcess(CurrentProcess("credit-circle", "credit"))    // left by the accept-terms screen
        }
        val (activity, screen) = open()
        screen.binding.etOtp.setText(flow.server.codeFor(flow.phone))
        screen.binding.submitButton.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is ErrorMessagesFragment })
        assertEquals("Conflict", flow.shown(activity, R.id.frame_layout_body)!!.requireArguments().getString("extra-text"))
        assertEquals(null, runBlocking { flow.persons.getCurrentProcess() }.inProgress)
    }
}
