package com.obvaza.app.ui.preapprovedcredit

import android.content.Intent
import com.obvaza.app.AppTestKit
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.addcard.AddCardFragment
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.loancontract.LoanContractFragment
import com.obvaza.app.ui.loancontract.smspincodeloan.SmsPinCodeLoanFragment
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
 * accepting it goes on to adding a card and to the contract, which signs with no device set-up; rejecting
 * it cancels the credit and goes home (HomeActivity).
 */
@RunWith(RobolectricTestRunner::class)
class PreApprovedLoanTermsTest {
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
    fun acceptingTheOfferGoesOnToAddACardAndTheContractSigns() {
        AppTestKit.hook("verification", """{"phoneNumber":"${flow.phone}","status":"VERIFIED"}""")      // the identity checked before the offer
        val (activity, screen) = open()
        screen.binding.detalleDel.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.main_nav_fragment) is AddCardFragment })
        assertEquals("APPROVED_BY_CUSTOMER", runBlocking { flow.credits.getCreditActive() }.credit!!.status.name)

        // With no device set-up: the bank account, then home opens the contract, signed with both
        // boxes and its SMS PIN, and shows the active credit.
        with((flow.shown(activity, R.id.main_nav_fragment) as AddCardFragment).binding) {
            autoCompleteTextView.setText("CLABE", false)
            txtPaymentNumber.setText("012180001183597198")
            assertTrue(flow.settle { submitButton.isEnabled })
            submitButton.performClick()
        }
        assertTrue(flow.settle { shadowOf(activity).peekNextStartedActivity() != null })
        val home = flow.start(HomeActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertTrue(flow.settle { flow.shown(home, R.id.frame_layout_body) is LoanContractFragment })
        with((flow.shown(home, R.id.frame_layout_body) as LoanContractFragment).binding) {
            firstCheckBox.performClick()
            secondCheckBox.performClick()
            continueButton.performClick()
        }
        assertTrue(flow.settle { flow.shown(home, R.id.frame_layout_body) is SmsPinCodeLoanFragment })
        (flow.shown(home, R.id.frame_layout_body) as SmsPinCodeLoanFragment).binding.etOtp.setText(flow.server.codeFor(flow.phone))
        assertTrue(flow.settle { (flow.shown(home, R.id.frame_layout_body) as? HomeFragment)?.binding?.viewCreditActive?.contentCreditActive?.isShown == true })
    }

    @Test
    fun rejectingTheOfferCancelsTheCreditAndGoesHome() {
        val (activity, screen) = open()
        screen.binding.icon.performClick()

        assertTrue(flow.settle { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(runBlocking { flow.credits.getCreditActive() }.credit)
    }
}
