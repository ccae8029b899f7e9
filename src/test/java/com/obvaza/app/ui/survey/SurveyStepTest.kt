package com.obvaza.app.ui.survey

import android.widget.RadioButton
import com.obvaza.app.R
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.survey.RegistrationKit.Companion.screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The surveys of the credit request: the home screen opens them for a "form-…" step, the survey
 * of that step is shown, and continuing submits the answers and shows the next survey.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyStepTest {
    private lateinit var kit: RegistrationKit

    @Before
    fun setUp() {
        kit = RegistrationKit()
        kit.signIn()
        kit.register(curp = "LOPA900101MDFPRN09", birthDate = "1990-01-01")
        kit.process("form-3")
    }

    @After
    fun tearDown() = kit.stop()

    /** HomeActivity, on the survey screen, once the form of [code] is shown. */
    private fun openForm(activity: HomeActivity, code: String): SurveyFormFragment {
        fun form() = (screen(activity, R.id.frame_layout_body) as? SurveyFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<SurveyFormFragment>()?.lastOrNull { it.survey?.code == code && it.isResumed }
        kit.settle { form()?.binding?.btnContinue?.isShown == true }
        return form() ?: throw AssertionError("form $code not shown; screen: ${screen(activity, R.id.frame_layout_body)}")
    }

    @Test
    fun answeringTheFirstSurveySubmitsItAndShowsTheNext() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val form = openForm(activity, "form-3")

        // "Empleado(a)"; the duration list keeps its default answer.
        form.binding.llSurveyFormQuestions.findViewById<RadioButton>(3011).performClick()
        form.binding.btnContinue.performClick()

        val next = openForm(activity, "form-4")
        assertTrue(next.binding.llSurveyFormQuestions.isShown)
        assertEquals("form-4", runBlocking { kit.persons.getCurrentProcess().inProgress?.step })
    }
}
