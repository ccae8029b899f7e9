package com.bravirex.sdk_components.feature.phonevalidation

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import com.bravirex.sdk_components.widget.PassCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Phone step: the number typed gets an SMS code from the service; a wrong code is refused on the
 * code screen, the code sent verifies the phone, and the flow's end (success) follows.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneStepTest {
    private val kit = VerificationKit(flow(patterns("phone-ownership-validation" to "sms")))

    @After
    fun tearDown() = kit.close()

    /** Types the number on the phone screen and returns the code the service sent to it. */
    private fun codeSent(): String {
        kit.start().begin()
        kit.await(R.id.phoneInputFragment)

        kit.view<EditText>(R.id.etPhone).setText("2025550143")
        kit.click(R.id.btnActionPrimary)
        kit.await(R.id.smsInputFragment)
        return kit.vendor.codeFor("+12025550143")!!
    }

    @Test
    fun wrongCodeIsRefusedAndTheSmsCodeVerifiesThePhone() {
        val code = codeSent()

        kit.view<PassCodeView>(R.id.pcvPassCode).enteredCode = if (code == "0000") "1111" else "0000"
        assertTrue(kit.settle { kit.view<PassCodeView>(R.id.pcvPassCode).showError })
        kit.await(R.id.smsInputFragment)

        kit.view<PassCodeView>(R.id.pcvPassCode).enteredCode = code
        kit.await(R.id.verifiedFragment)
    }

    @Test
    fun theCodeTypedOnTheKeyboardVerifiesThePhone() {
        val code = codeSent()

        // Each key is pressed and released, as a keyboard sends it; Back is left to the screen.
        val field = kit.view<PassCodeView>(R.id.pcvPassCode).apply { requestFocus() }
        for (digit in code) {
            val key = KeyEvent.KEYCODE_0 + (digit - '0')
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        assertEquals(code, field.enteredCode)
        assertFalse(field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        kit.await(R.id.verifiedFragment)
    }
}
