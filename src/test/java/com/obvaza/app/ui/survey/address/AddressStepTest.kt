package com.obvaza.app.ui.survey.address

import com.obvaza.app.R
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.survey.RegistrationKit
import com.obvaza.app.ui.survey.RegistrationKit.Companion.navController
import com.obvaza.app.ui.survey.RegistrationKit.Companion.pick
import com.obvaza.app.ui.survey.RegistrationKit.Companion.screen
import com.obvaza.app.ui.survey.RegistrationKit.Companion.texts
import com.obvaza.app.ui.survey.SurveyFormFragment
import com.obvaza.app.ui.survey.SurveyFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The address step of the credit request: the home screen opens it for the "address-information"
 * step; a zip code fills state, municipality and suburbs from the server, and saving posts the
 * address and moves on to the surveys.
 */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
    private lateinit var kit: RegistrationKit

    @Before
    fun setUp() {
        kit = RegistrationKit()
        kit.signIn()
        kit.register(curp = "LOPA900101MDFPRN09", birthDate = "1990-01-01")
        kit.process("address-information")
    }

    @After
    fun tearDown() = kit.stop()

    /** HomeActivity, left on the address screen its home screen jumps to. */
    private fun openAddress(): Pair<HomeActivity, AddressFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The form is ready once the stored person's address (none yet) is bound to it.
        kit.settle { (screen(activity, R.id.frame_layout_body) as? AddressFragment)?.binding?.address != null }
        val screen = screen(activity, R.id.frame_layout_body) as AddressFragment
        // The zip-code lookup fills the form: state, municipality and the suburbs to choose from.
        screen.binding.editTextZipCode.setText("06700")
        kit.settle { screen.binding.zipInput.text.toString().isNotEmpty() }
        return activity to screen
    }

    @Test
    fun aZipCodeFillsTheFormAndSavingGoesToTheSurveys() {
        val (activity, screen) = openAddress()
        with(screen.binding) {
            assertEquals("Ciudad de México", zipInput.text.toString())
            assertEquals("Cuauhtémoc", streetInput.text.toString())
            assertEquals("Roma Norte", autoCompleteSuburb.adapter.getItem(0))

            editTextStreet.setText("Durango")
            editTextNumExt.setText("12")
            pick(autoCompleteSuburb, "Roma Norte")
            pick(autoCompleteLivingPlace, screen.listSpinnerLivingPlace.first())
            pick(autoCompleteVoucher, screen.listSpinnerProofOfAddress.first())
            saveButton.performClick()
        }
        // The surveys screen opens on the first survey, the step the save moved the process to.
        fun firstSurvey() = (screen(activity, R.id.frame_layout_body) as? SurveyFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<SurveyFormFragment>()?.singleOrNull()?.survey
        kit.settle { firstSurvey() != null }

        assertEquals("form-3", firstSurvey()?.code)
        assertEquals("form-3", runBlocking { kit.persons.getCurrentProcess().inProgress?.step })
        val saved = runBlocking { kit.persons.getPersonalDetails().address }
        assertEquals("Durango", saved?.street)
        assertEquals("06700", saved?.zipCode)
        assertEquals("Roma Norte", saved?.suburb)
        assertEquals("Cuauhtémoc", saved?.municipality)
    }

    @Test
    fun anEmptyStreetIsMarkedOnItsFieldAndNothingIsSaved() {
        val (activity, screen) = openAddress()
        with(screen.binding) {
            editTextNumExt.setText("12")
            pick(autoCompleteSuburb, "Roma Norte")
            saveButton.performClick()
            kit.settle { inputLayoutStreet.error != null }

            assertEquals(activity.getString(R.string.error_empty_field_address), inputLayoutStreet.error)
            assertNull(inputLayoutNumExt.error)
            // Typing in the street clears its error.
            editTextStreet.setText("D")
            assertNull(inputLayoutStreet.error)

            // A zip code the server doesn't know shows its message.
            editTextZipCode.setText("99999")
            kit.settle { "No encontramos ese código postal." in texts(activity) }
            assertTrue(texts(activity).toString(), "No encontramos ese código postal." in texts(activity))
        }
        assertEquals(R.id.addressFragment, navController(activity, R.id.frame_layout_body).currentDestination?.id)
        assertNull(runBlocking { kit.persons.getPersonalDetails().address })
    }
}
