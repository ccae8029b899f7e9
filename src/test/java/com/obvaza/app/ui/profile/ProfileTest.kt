package com.obvaza.app.ui.profile

import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import com.obvaza.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.domain.api.PersonApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile screen: the user's name, the legal section for an active credit, the rows to the
 * user's data, loans and legal documents, the phone change dialog and closing the session.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var flow: HomeFlowKit

    @Before
    fun setUp() {
        flow = HomeFlowKit().signIn()
        flow.call("POST", "person", """{"firstName":"Ana Maria","firstSurname":"Ruiz","email":"ana@example.com"}""")
        with(flow.kit) {
            runBlocking { PersonRepositoryImpl(application, loggerDog, api(PersonApi::class.java), dispatchers, logger, preferences).getPersonalDetails() }
        }
    }

    @After
    fun tearDown() = flow.close()

    private fun openProfile(): ProfileFragment {
        flow.launch()
        val screen = flow.open(R.id.accountFragment) as ProfileFragment
        flow.settle()
        return screen
    }

    /** Signs the contract of a credit of [amount]: the credit is then ACTIVE. */
    private fun activeCredit(amount: Int) {
        flow.call("POST", "credit", """{"amount":$amount}""")
        flow.call("PUT", "credit/accept")
        flow.call("PUT", "credit/approved-by-obvaza", "{}")
        flow.call("POST", "bank-account", """{"bankName":"BBVA MEXICO","type":"clabe","clabe":"012180001183597198"}""")
        val id = Regex("\"id\":(\\d+)").find(flow.call("GET", "credit"))!!.groupValues[1]
        flow.call("POST", "contract", """{"creditId":$id,"isAgree":true}""")
    }

    @Test
    fun theNameAndTheLegalSectionOfAnActiveCreditAreShown() {
        activeCredit(3000)
        val binding = openProfile().binding

        assertEquals("Ana Ruiz", binding.addLastName.text.toString())
        assertEquals("AR", binding.addName.text.toString())
        assertEquals(View.VISIBLE, binding.clLegal.visibility)

        binding.clLegal.performClick()
        flow.awaitDestination(R.id.legalFragment)
    }

    @Test
    fun aCreditNotYetActiveHidesTheLegalSection() {
        flow.call("POST", "credit", """{"amount":3000}""")
        assertEquals(View.GONE, openProfile().binding.clLegal.visibility)
    }

    /** "My data" opens the personal data screen, "my loans" the credit history. */
    @Test
    fun theRowsOpenTheirScreens() {
        openProfile().binding.btnMyData.performClick()
        flow.awaitDestination(R.id.personalDataHomeFragment)

        flow.navController.popBackStack()
        flow.settle()
        (flow.screen() as ProfileFragment).binding.btnMyLoans.performClick()
        flow.awaitDestination(R.id.menuCredits)
    }

    /** The dialog takes a 10-digit phone, asks the loan API to send it a code, then opens the update screen. */
    @Test
    fun thePhoneDialogSendsACodeToTheNewNumber() {
        openProfile().binding.btnEditPhone.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val phone = dialog.findViewById<TextInputEditText>(R.id.etPhone)
        val layout = dialog.findViewById<TextInputLayout>(R.id.tilPhone)

        phone.setText("55501")
        dialog.findViewById<Button>(R.id.btnCloseDialog).performClick()
        assertNotNull(layout.error)

        phone.setText("5550109999")
        assertNull(layout.error)
        dialog.findViewById<Button>(R.id.btnCloseDialog).performClick()
        flow.awaitDestination(R.id.updatePhoneFragment)
        assertEquals("5550109999", flow.navController.currentBackStackEntry?.arguments?.getString("phone"))
        assertNotNull(flow.server.codeFor("5550109999"))
    }

    @Test
    fun closingTheSessionClearsItAndGoesToSignIn() {
        openProfile().binding.btnFees.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_info_positive_button).performClick()
        flow.settle()

        assertFalse(flow.kit.preferences.isLogged)
        assertEquals(MainActivity::class.java.name, shadowOf(flow.activity).nextStartedActivity.component?.className)
    }
}
