package com.obvaza.app.ui.addcard

import android.view.View
import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import kotlinx.coroutines.runBlocking
import obvaza.domain.api.BankApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding the bank account that the loan is paid into: an 18-digit CLABE names its bank, and
 * saving it posts the account and moves the credit process on to the transfer-in-process screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {
    private lateinit var flow: HomeFlowKit

    @Before
    fun setUp() {
        flow = HomeFlowKit().signIn()
        flow.launch()
    }

    @After
    fun tearDown() = flow.close()

    private fun openAddCard(): AddCardFragment = flow.open(R.id.cardAddFragment) as AddCardFragment

    @Test
    fun aClabeNamesItsBankAndSavingItGoesToTheTransferInProcess() {
        val screen = openAddCard()
        val binding = screen.binding
        binding.autoCompleteTextView.setText("CLABE", false)
        binding.txtPaymentNumber.setText("012180001183597198")
        flow.settle(5_000) { binding.titleText.text.isNotEmpty() }

        assertEquals("BBVA MEXICO", binding.titleText.text.toString())
        assertTrue(binding.submitButton.isEnabled)
        assertEquals(View.VISIBLE, binding.cvLoanInfo.visibility)
        assertEquals("012180001183597198", binding.errorText.text.toString())

        binding.submitButton.performClick()
        flow.awaitDestination(R.id.fragmentHome)
        flow.awaitStep("transfer-in-process")

        val account = runBlocking { flow.api(BankApi::class.java).getBankAccount() }
        assertEquals("clabe", account.type)
        assertEquals("012180001183597198", account.clabe)
        assertEquals("BBVA MEXICO", account.bankName)
    }

    /** Only an exact-length number asks for its bank; a wrong type or length keeps submit off. */
    @Test
    fun theNumberMustHaveTheLengthOfItsType() {
        val binding = openAddCard().binding
        binding.autoCompleteTextView.setText("CLABE", false)
        binding.txtPaymentNumber.setText("01218000118359")
        flow.settle()
        assertEquals(screenString(R.string.error_card_16_18), binding.inputPaymentNumber.error?.toString())
        assertFalse(binding.submitButton.isEnabled)

        // The card type takes 16 digits: switching clears the number, and 16 digits pass.
        binding.autoCompleteTextView.setText("Tarjeta de débito", false)
        assertEquals("", binding.txtPaymentNumber.text.toString())
        binding.txtPaymentNumber.setText("4152310000000001")
        flow.settle(5_000) { binding.submitButton.isEnabled }
        assertNull(binding.inputPaymentNumber.error)
        assertEquals("BBVA MEXICO", binding.titleText.text.toString())

        // A CLABE whose check digit is wrong is refused by the bank check: submit stays off.
        binding.autoCompleteTextView.setText("CLABE", false)
        binding.txtPaymentNumber.setText("012180001183597190")
        flow.settle()
        assertFalse(binding.submitButton.isEnabled)
        assertTrue(binding.titleText.text.isEmpty())
    }

    private fun screenString(id: Int) = flow.activity.getString(id)
}
