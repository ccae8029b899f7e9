package com.obvaza.app.ui.loancontract

import android.os.Bundle
import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import com.obvaza.app.ui.loancontract.smspincodeloan.SmsPinCodeLoanFragment
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.CreditApi
import obvaza.domain.api.response.Credit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing the loan contract: Continue is enabled once both boxes are checked, then the contract is
 * accepted at the loan API and an SMS code is sent; the code typed on the PIN screen finishes the
 * signature and goes on to the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoanContractTest {
    private lateinit var flow: HomeFlowKit
    private lateinit var credit: Credit

    /** A credit approved by Obvaza with a bank account on file: the state the contract is signed in. */
    @Before
    fun setUp() {
        flow = HomeFlowKit().signIn()
        flow.call("POST", "credit", """{"amount":3000}""")
        flow.call("PUT", "credit/accept")
        flow.call("PUT", "credit/approved-by-obvaza", "{}")
        flow.call("POST", "bank-account", """{"bankName":"BBVA MEXICO","type":"clabe","clabe":"012180001183597198"}""")
        credit = runBlocking { flow.api(CreditApi::class.java).getCreditSummary() }.credit!!
        flow.launch()
    }

    @After
    fun tearDown() = flow.close()

    private fun openContract(): LoanContractFragment =
        flow.open(R.id.contractFragment, Bundle().apply { putParcelable("credit", credit) }) as LoanContractFragment

    private fun creditStatus() = runBlocking { flow.api(CreditApi::class.java).getCreditSummary() }.credit?.status

    @Test
    fun bothBoxesThenContinueSendsTheCodeAndTheSmsPinSignsTheContract() {
        val binding = openContract().binding
        binding.firstCheckBox.isChecked = true
        binding.secondCheckBox.isChecked = true
        binding.continueButton.performClick()

        flow.awaitDestination(R.id.smsPinCodeLoanFragment)
        assertEquals(Credit.Status.ACTIVE, creditStatus())
        val pin = flow.screen() as SmsPinCodeLoanFragment
        assertEquals(flow.phone, pin.arguments?.getString("userPhoneNumber"))

        pin.binding.etOtp.setText(flow.server.codeFor(flow.phone))
        flow.awaitDestination(R.id.fragmentHome)
    }

    /** Continue stays off until both boxes are checked, and goes off again when one is cleared. */
    @Test
    fun continueNeedsBothBoxes() {
        val binding = openContract().binding
        flow.settle()
        assertFalse(binding.continueButton.isEnabled)
        binding.firstCheckBox.isChecked = true
        assertFalse(binding.continueButton.isEnabled)
        binding.secondCheckBox.isChecked = true
        assertTrue(binding.continueButton.isEnabled)
        binding.firstCheckBox.isChecked = false
        assertFalse(binding.continueButton.isEnabled)
    }

    /** A wrong SMS code keeps the PIN screen, with Back usable again. */
    @Test
    fun aWrongSmsCodeStaysOnThePinScreen() {
        flow.open(R.id.smsPinCodeLoanFragment, Bundle().apply { putString("userPhoneNumber", flow.phone) })
        val pin = flow.screen() as SmsPinCodeLoanFragment
        flow.settle()
        val wrong = if (flow.server.codeFor(flow.phone) == "0000") "1111" else "0000"

        pin.binding.etOtp.setText(wrong)
        flow.settle(5_000) { pin.binding.backButton.isEnabled }

        assertTrue(pin.binding.backButton.isEnabled)
        assertEquals(R.id.smsPinCodeLoanFragment, flow.navController.currentDestination?.id)
    }
}
