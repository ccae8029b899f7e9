package com.obvaza.app.ui.creditrequest

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.slider.Slider
import com.obvaza.app.CreditFlowKit
import com.obvaza.app.R
import com.obvaza.app.ui.survey.personaldata.PersonalDataFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The credit request screen: the server's limits fill the slider, releasing the slider asks for
 * the pre-total of the chosen amount, and a referral code is checked and saved before going on.
 */
@RunWith(RobolectricTestRunner::class)
class CreditRequestTest {
    private val flow = CreditFlowKit().signUp()

    @After
    fun tearDown() = flow.stop()

    private fun open(): Pair<com.obvaza.app.ui.home.HomeActivity, CreditRequestFragment> {
        val (activity, _) = flow.home(R.id.creditRequestFragment)
        val screen = flow.shown(activity, R.id.frame_layout_body) as CreditRequestFragment
        return activity to screen
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.height / 2f, 0))
    }

    @Test
    fun limitsFillTheSliderAndReleasingItShowsThatAmountsPayments() {
        val (_, screen) = open()
        val slider: Slider = screen.binding.slider
        assertTrue(flow.settle { slider.valueTo == 10000f })
        assertEquals(1000f, slider.valueFrom)
        assertEquals(1000f, slider.value)
        // The first pre-total is the minimum's: 1000 + 20 % commission + IVA = 1232.00 in 6 payments.
        assertTrue(flow.settle { screen.binding.secondText.text.toString() == "Pagos quincenales de $205.33" })
        assertEquals("Pagos mensuales de $410.67", screen.binding.firstText.text.toString())

        touch(slider, MotionEvent.ACTION_DOWN, slider.width - 1f)
        touch(slider, MotionEvent.ACTION_UP, slider.width - 1f)
        assertEquals(10000f, slider.value)
        assertEquals(10000, flow.preferences.amountCredit)
        assertTrue(flow.settle { screen.binding.secondText.text.toString() == "Pagos quincenales de $2053.33" })
    }

    @Test
    fun aReferralCodeMustHaveSixCharactersAndAnUnknownOneShowsTheServersMessage() {
        val (activity, screen) = open()
        flow.settle()
        screen.binding.etCodeRef.setText("ABC")
        assertNotNull(screen.binding.tilCodeRef.error)
        screen.binding.button.performClick()
        flow.settle()
        assertTrue(flow.shown(activity, R.id.frame_layout_body) is CreditRequestFragment)

        screen.binding.etCodeRef.setText("ZZZ999")
        assertNull(screen.binding.tilCodeRef.error)
        screen.binding.button.performClick()
        assertTrue(flow.settle { "El código de referido no existe." in flow.texts(activity) })
        assertTrue(flow.shown(activity, R.id.frame_layout_body) is CreditRequestFragment)

        // No code: straight on to the personal data of the credit request.
        screen.binding.etCodeRef.setText("")
        screen.binding.button.performClick()
        assertTrue(flow.settle { flow.shown(activity, R.id.frame_layout_body) is PersonalDataFragment })
        assertFalse(activity.isFinishing)
    }
}
