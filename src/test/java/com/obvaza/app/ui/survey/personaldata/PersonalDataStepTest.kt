package com.obvaza.app.ui.survey.personaldata

import android.content.Intent
import androidx.core.os.bundleOf
import com.obvaza.app.R
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.survey.RegistrationKit
import com.obvaza.app.ui.survey.RegistrationKit.Companion.navController
import com.obvaza.app.ui.survey.RegistrationKit.Companion.screen
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The personal data step: in registration (the sign-in activity, after the SMS code) the form
 * creates the person, ends the "register" process (the credit process starts) and opens the home screen; in the credit request
 * (the home activity) it loads the stored person, and saving the completed data updates it and
 * goes on to the address.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataStepTest {
    private lateinit var kit: RegistrationKit

    @Before
    fun setUp() {
        kit = RegistrationKit()
    }

    @After
    fun tearDown() = kit.stop()

    /** MainActivity after its start-up checks, with the user signed in and the form open. */
    private fun openRegistration(registered: Boolean = false): Pair<MainActivity, PersonalDataFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        kit.settle { activity.viewModel.configTimeResult.value?.content.let { it != null && it !is ViewModelResult.Loading } }
        kit.signIn()
        if (registered) kit.register()
        navController(activity, R.id.main_nav_host_fragment).navigate(R.id.personalDataFragment)
        kit.settle { (screen(activity, R.id.main_nav_host_fragment) as? PersonalDataFragment)?.isResumed == true }
        return activity to screen(activity, R.id.main_nav_host_fragment) as PersonalDataFragment
    }

    /** Fills the registration form as the user does and sends it. */
    private fun submit(screen: PersonalDataFragment) = with(screen.binding) {
        etName.setText("Ana")
        etLastName.setText("López")
        etMotherLastName.setText("Pérez")
        etEmail.setText("ana@example.com")
        etFace.setText("ana.lopez")
        submitButton.performClick()
    }

    /** The activities started until HomeActivity is among them. */
    private fun startedUntilHome(activity: MainActivity): List<Intent> {
        val started = mutableListOf<Intent>()
        kit.settle {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == HomeActivity::class.java.name }
        }
        return started
    }

    @Test
    fun registeringCreatesThePersonEndsTheRegisterProcessAndOpensHome() {
        val (activity, screen) = openRegistration()
        submit(screen)
        val started = startedUntilHome(activity)

        assertTrue("started: $started", started.any { it.component?.className == HomeActivity::class.java.name })
        assertTrue(activity.isFinishing)
        val person = runBlocking { kit.persons.getPersonalDetails() }
        assertEquals("Ana", person.firstName)
        assertEquals("ana@example.com", person.email)
        // The register process is done; a new customer's credit process starts at accepting the terms.
        assertEquals("credit-circle", runBlocking { kit.persons.getCurrentProcess().inProgress?.step })
    }

    @Test
    fun aPersonTheServerAlreadyHasGoesOnToHomeAsWell() {
        val (activity, screen) = openRegistration(registered = true)
        submit(screen)
        val started = startedUntilHome(activity)

        assertTrue("started: $started", started.any { it.component?.className == HomeActivity::class.java.name })
        // The register process is done; a new customer's credit process starts at accepting the terms.
        assertEquals("credit-circle", runBlocking { kit.persons.getCurrentProcess().inProgress?.step })
    }

    @Test
    fun aMissingFieldIsMarkedOnItsInputAndNothingIsCreated() {
        val (activity, screen) = openRegistration()
        with(screen.binding) {
            etLastName.setText("López")
            etMotherLastName.setText("Pérez")
            etEmail.setText("ana@example.com")
            etFace.setText("ana.lopez")
            submitButton.performClick()
            kit.settle { tilName.error != null }
            assertEquals(activity.getString(R.string.required_field), tilName.error)

            etName.setText("Ana")
            assertNull(tilName.error)
            etFace.setText("")
            submitButton.performClick()
            kit.settle { tilFace.error != null }
            assertEquals(activity.getString(R.string.required_field), tilFace.error)
        }
        assertFalse(activity.isFinishing)
        assertNull(runBlocking { kit.persons.getPersonalDetails() }.personId)
    }

    /** HomeActivity on the personal data screen of the credit request, once the stored person is shown. */
    private fun openCreditRequest(): Pair<HomeActivity, PersonalDataFragment> {
        kit.signIn()
        kit.register(curp = "LOPA900101MDFPRN09", birthDate = "1990-01-01")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        navController(activity, R.id.frame_layout_body).navigate(R.id.personalDataFragment, bundleOf("isCreditRequestProcess" to true))
        kit.settle { (screen(activity, R.id.frame_layout_body) as? PersonalDataFragment)?.binding?.etCurp?.text?.isNotEmpty() == true }
        return activity to screen(activity, R.id.frame_layout_body) as PersonalDataFragment
    }

    @Test
    fun inTheCreditRequestTheCompletedDataIsSavedAndTheAddressFollows() {
        val (activity, screen) = openCreditRequest()
        with(screen.binding) {
            noteInput.setText("LOPA900101AB1")
            etDep.setText("2")
            // Each civil status the list offers is one the person can store.
            screen.listSpinner.forEach {
                actCivil.setText(it)
                assertNotNull(it, screen.binding.person?.civilStatus)
            }
            actCivil.setText("Casado(a)")
            actReligion.setText("Ninguna")
            actRedSocial.setText("Facebook")
            submitButton.performClick()
        }
        val nav = navController(activity, R.id.frame_layout_body)
        kit.settle { nav.currentDestination?.id == R.id.addressFragment }

        assertEquals(R.id.addressFragment, nav.currentDestination?.id)
        val person = runBlocking { kit.persons.getPersonalDetails() }
        assertEquals("M", person.civilStatus)
        assertEquals("LOPA900101AB1", person.rfc)
        assertEquals("2", person.economicDependents)
        assertEquals("address-information", runBlocking { kit.persons.getCurrentProcess().inProgress?.step })
    }

    @Test
    fun inTheCreditRequestTheCurpFillsTheRfcAndAnUnderageBirthDateIsCleared() {
        val (_, screen) = openCreditRequest()

        with(screen.binding) {
            // The stored person has no RFC: its CURP's first ten characters stand in.
            assertEquals("LOPA900101MDFPRN09", etCurp.text.toString())
            assertEquals("LOPA900101", noteInput.text.toString())
            etCurp.setText("GOMC850505H")
            assertEquals("GOMC850505", noteInput.text.toString())
            etCurp.setText("GOMC85")
            assertEquals("", noteInput.text.toString())

            // The date picker hands its selection in UTC milliseconds.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.clear()
            utc.set(1985, Calendar.MAY, 5)
            screen.validationDate(utc.timeInMillis)
            assertEquals("1985-05-05", tvBirthdate.text.toString())
            screen.validationDate(System.currentTimeMillis() - 17L * 365 * 24 * 3600 * 1000)
            assertEquals("", tvBirthdate.text.toString())
            assertEquals("", screen.binding.person?.birthDate)
        }
    }
}
