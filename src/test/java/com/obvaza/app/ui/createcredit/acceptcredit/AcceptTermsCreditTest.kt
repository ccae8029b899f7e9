/*
 * Each test signs up through the credit kit, sets the amount preference and opens the accept-terms
 * destination in the home activity. It waits until the screen's bound person is loaded, then
 * drives either the checkbox and accept button or the no-amount alert. It ends by checking which
 * fragment the body frame shows. The amount is set before open(), because the alert case expects
 * the dialog as soon as the screen has opened.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.widget.Button
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.creditrequest.CreditRequestFragment
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Accepting the credit terms ("credit-circle"): with the box ticked the terms go to the server, a
 * code is sent to the customer's phone and the SMS PIN screen opens for that phone and the amount
 * chosen on the credit request screen. Without a chosen amount, an alert sends the customer back to
 * choose one.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsCreditTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own signed-up kit.
     */
    private val flow = CreditFlowKit().signUp()

    @After
    fun tearDown() = flow.stop()

    /**
     * Returns only the activity, the pair's first element. Its check that the person "Ana" is
     * bound fails the test early if the customer data never loads.
     */
    private fun open() = flow.home(R.id.acceptTermsCreditFragment).first.also { activity ->
        val screen = flow.shown(activity, R.id.frame_layout_body) as AcceptTermsCreditFragment
        assertTrue(flow.settle { screen.binding.person?.firstName == "Ana" })
    }

    @Test
    fun acceptedTermsSendACodeAndOpenTheSmsPinScreenForThePhoneAndAmount() {
        flow.preferences.amountCredit = 5000      // as the credit request slider leaves it
        val activity = open()
        val screen = flow.shown(activity, R.id.frame_layout_body) as AcceptTermsCreditFragment
        // Confirms that the server records the user at the credit-circle step before the terms are
        // accepted.
        assertEquals("credit-circle", runBlocking { flow.persons.getCurrentProcess() }.inProgress!!.step)

        screen.binding.termsCheckBox.isChecked = true
        screen.binding.acceptButton.performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is SmsPinCodeFragment })
        // These arguments are the handoff to the PIN screen. Phone and amount must match this
        // kit's phone and the preference set above.
        val pin = flow.shown(activity, R.id.frame_layout_body)!!.requireArguments()
        assertEquals(flow.phone, pin.getString("userPhoneNumber"))
        assertEquals(5000, pin.getInt("amountCredit"))
        // A non-null code on the stub server shows that a code was requested for this phone.
        assertTrue(flow.server.codeFor(flow.phone) != null)
    }

    @Test
    fun untickedTermsAreNotSentAndTheScreenSaysWhy() {
        flow.preferences.amountCredit = 5000
        val activity = open()
        val screen = flow.shown(activity, R.id.frame_layout_body) as AcceptTermsCreditFragment

        screen.binding.termsCheckBox.isChecked = false
        screen.binding.acceptButton.performClick()

        // A refusal is only a visible message. The body frame still holds this screen, as the next
        // line checks.
        assertTrue(flow.settle { "Debes aceptar los términos y condiciones" in flow.texts(activity) })
        assertTrue(flow.shown(activity, R.id.frame_layout_body) is AcceptTermsCreditFragment)
    }

    @Test
    fun withNoAmountChosenTheAlertSendsTheCustomerBackToTheCreditRequest() {
        // Zero counts as no amount chosen.
        flow.preferences.amountCredit = 0
        val activity = open()

        // single fails unless exactly one shown dialog has the info positive button, so a missing
        // or doubled alert fails here.
        val alert = ShadowDialog.getShownDialogs().single { it.findViewById<Button>(R.id.dialog_info_positive_button) != null }
        assertTrue(alert.isShowing)
        assertTrue(activity.getString(R.string.msg_not_telephone_number_error) in flow.texts(alert.window!!.decorView))
        alert.findViewById<Button>(R.id.dialog_info_positive_button).performClick()

        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is CreditRequestFragment })
        // reSelect marks that the credit request screen was opened to choose an amount again.
        assertTrue((flow.shown(activity, R.id.frame_layout_body) as CreditRequestFragment).reSelect)
    }
}
