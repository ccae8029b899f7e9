package com.obvaza.app.ui.profile

import android.os.Looper
import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvaza.app.Legibility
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
        flow.call("PUT", "person", """{"firstName":"Ana Maria","firstSurname":"Ruiz","email":"ana@example.com"}""")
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
        flow.settle(5_000) { binding.addLastName.text.isNotEmpty() && binding.clLegal.visibility == View.VISIBLE }

        assertEquals("Ana Ruiz", binding.addLastName.text.toString())
        assertEquals("AR", binding.addName.text.toString())
        assertEquals(View.VISIBLE, binding.clLegal.visibility)
        assertEquals(emptyList<String>(), Legibility.problems(flow.activity.window.decorView))

        // The legal documents' screen itself is another job's: only the navigation to it is checked.
        binding.clLegal.performClick()
        assertEquals(R.id.legalFragment, flow.navController.currentDestination?.id)
    }

    @Test
    fun aCreditNotYetActiveHidesTheLegalSection() {
        flow.call("POST", "credit", """{"amount":3000}""")
        val binding = openProfile().binding
        flow.settle(5_000) { binding.clLegal.visibility == View.GONE }
        assertEquals(View.GONE, binding.clLegal.visibility)
    }

    /** The options row opens the credit history, the edit row the personal data screen (another job's: only the navigation is checked). */
    @Test
    fun theRowsOpenTheirScreens() {
        openProfile().binding.btnFees.performClick()
        flow.awaitDestination(R.id.menuCredits)

        flow.navController.popBackStack()
        flow.settle()
        (flow.screen() as ProfileFragment).binding.btnEditPhone.performClick()
        assertEquals(R.id.personalDataHomeFragment, flow.navController.currentDestination?.id)
    }

    /** The dialog takes a 10-digit phone and asks the loan API to send that number a code. */
    @Test
    fun thePhoneDialogSendsACodeToTheNewNumber() {
        openProfile().binding.btnMyLoans.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val phone = dialog.findViewById<TextInputEditText>(R.id.etPhone)
        val layout = dialog.findViewById<TextInputLayout>(R.id.tilPhone)

        phone.setText("55501")
        dialog.findViewById<Button>(R.id.btnCloseDialog).performClick()
        assertNotNull(layout.error)

        phone.setText("5550109999")
        assertNull(layout.error)
        dialog.findViewById<Button>(R.id.btnCloseDialog).performClick()
        assertFalse(dialog.isShowing)
        // The update screen that follows is another job's: the main looper runs task by task only
        // until the code is sent, so the test stops before that screen opens.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5_000
        while (flow.server.codeFor("5550109999") == null && System.currentTimeMillis() < end) {
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(20)
        }
        assertNotNull(flow.server.codeFor("5550109999"))
    }

    @Test
    fun closingTheSessionClearsItAndGoesToSignIn() {
        openProfile().binding.btnMyData.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_info_positive_button).performClick()
        flow.settle()

        assertFalse(flow.kit.preferences.isLogged)
        assertEquals(MainActivity::class.java.name, shadowOf(flow.activity).nextStartedActivity.component?.className)
    }
}
