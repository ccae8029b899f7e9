package com.obvaza.app.ui.survey

import com.google.android.material.chip.Chip
import com.obvaza.app.R
import com.obvaza.app.ui.createcredit.acceptcredit.AcceptTermsCreditFragment
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.survey.RegistrationKit.Companion.navController
import com.obvaza.app.ui.survey.RegistrationKit.Companion.screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The last survey of the credit request: answering form-6 ends the surveys, the app goes back to
 * the home screen, and home opens the credit's next step (accepting the terms, "credit-circle")
 * instead of the surveys again.
 */
@RunWith(RobolectricTestRunner::class)
class LastSurveyTest {
    private lateinit var kit: RegistrationKit

    @Before
    fun setUp() {
        kit = RegistrationKit()
        kit.signIn()
        kit.register(curp = "LOPA900101MDFPRN09", birthDate = "1990-01-01")
        kit.process("form-6")
    }

    @After
    fun tearDown() = kit.stop()

    @Test
    fun answeringTheLastSurveyGoesHomeAndOnToTheTerms() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun form() = (screen(activity, R.id.frame_layout_body) as? SurveyFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<SurveyFormFragment>()?.lastOrNull { it.survey?.code == "form-6" && it.isResumed }
        fun chip() = form()?.binding?.llSurveyFormQuestions?.findViewById<Chip>(5033)
        kit.settle { chip() != null }
        val form = form() ?: throw AssertionError("form-6 not shown; screen: ${screen(activity, R.id.frame_layout_body)}")
        val visited = mutableListOf<Int>()
        navController(activity, R.id.frame_layout_body).addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }

        chip()!!.performClick()    // "Mi negocio"
        form.binding.btnContinue.performClick()
        kit.settle { screen(activity, R.id.frame_layout_body) is AcceptTermsCreditFragment }

        assertEquals(listOf(R.id.surveyFragment, R.id.fragmentHome, R.id.acceptTermsCreditFragment), visited)
        assertEquals("credit-circle", runBlocking { kit.persons.getCurrentProcess().inProgress?.step })
    }
}
