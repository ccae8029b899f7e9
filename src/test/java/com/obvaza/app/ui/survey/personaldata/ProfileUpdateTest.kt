package com.obvaza.app.ui.survey.personaldata

import com.google.android.material.textfield.TextInputLayout
import com.obvaza.app.R
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.survey.RegistrationKit
import com.obvaza.app.ui.survey.RegistrationKit.Companion.navController
import com.obvaza.app.ui.survey.RegistrationKit.Companion.screen
import com.obvaza.app.ui.survey.RegistrationKit.Companion.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Editing the profile from the home screen's account (toProfileUpdateFragment): the stored person
 * is shown, and saving sends the edits to the server and says so.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdateTest {
    private lateinit var kit: RegistrationKit
    private lateinit var activity: HomeActivity
    private lateinit var screen: PersonalDataHomeFragment

    @Before
    fun setUp() {
        kit = RegistrationKit()
        kit.signIn()
        kit.register(curp = "LOPA900101MDFPRN09", birthDate = "1990-01-01")
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        navController(activity, R.id.frame_layout_body).navigate(R.id.toProfileUpdateFragment)
        kit.settle { (screen(activity, R.id.frame_layout_body) as? PersonalDataHomeFragment)?.binding?.etName?.text?.isNotEmpty() == true }
        screen = screen(activity, R.id.frame_layout_body) as PersonalDataHomeFragment
    }

    @After
    fun tearDown() = kit.stop()

    @Test
    fun savingTheEditedProfileUpdatesThePerson() {
        with(screen.binding) {
            assertEquals("Ana", etName.text.toString())
            assertEquals("LOPA900101", commentInput.text.toString())
            etName.setText("Ana María")
            // The RFC's homoclave follows the mirrored CURP prefix.
            commentInput.setText("LOPA900101AB1")
            btnSave.performClick()
        }
        val done = activity.getString(R.string.update_profile)
        kit.settle { done in texts(activity) }

        assertTrue(texts(activity).toString(), done in texts(activity))
        val person = runBlocking { kit.persons.getPersonalDetails() }
        assertEquals("Ana María", person.firstName)
        assertEquals("LOPA900101AB1", person.rfc)
    }

    @Test
    fun aMalformedCurpOrAnEmptyFacebookIsMarkedOnItsFieldAndAnUnderageBirthDateIsCleared() {
        with(screen.binding) {
            val facebook = generateSequence(etFace.parent) { it.parent }.first { it is TextInputLayout } as TextInputLayout
            etFace.setText("")
            assertEquals(activity.getString(R.string.required_field), facebook.error)
            etFace.setText("ana.lopez")
            assertNull(facebook.error)

            // Eighteen characters pass the field's own check; the sex letter must be H or M.
            etCurp.setText("LOPA900101XDFPRN09")
            assertNull(layoutTwo.error)
            btnSave.performClick()
            kit.settle { layoutTwo.error != null }
            assertEquals(activity.getString(R.string.field_structure_is_incorrect), layoutTwo.error)

            screen.validationDate(System.currentTimeMillis() - 17L * 365 * 24 * 3600 * 1000)
            assertEquals("", tvBirthdate.text.toString())
            assertFalse(screen.dateValid)
        }
        assertEquals("LOPA900101MDFPRN09", runBlocking { kit.persons.getPersonalDetails() }.curp)
    }
}
