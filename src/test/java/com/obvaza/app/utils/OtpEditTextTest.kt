/*
 * Builds an OtpEditText on the Robolectric application and drives it with setText, recording what
 * setOnChangeListener reports. Without a filter, a four-character code counts as complete. A
 * six-character LengthFilter raises that to six, so four characters are then incomplete.
 */
package com.obvaza.app.utils

import android.text.InputFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The OTP field tells its listener the code and whether every box is filled.
 */
@RunWith(RobolectricTestRunner::class)
class OtpEditTextTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own field and
     * listener.
     */
    private val field = OtpEditText(RuntimeEnvironment.getApplication())

    @Test
    fun theListenerHearsTheCodeAndWhetherEveryBoxIsFilled() {
        val heard = mutableListOf<Pair<String, Boolean>>()
        field.setOnChangeListener { value, isComplete -> heard += value to isComplete }

        field.setText("12")
        field.setText("1234")
        assertEquals(listOf("12" to false, "1234" to true), heard)
        assertEquals("1234", field.otpValue)
    }

    @Test
    fun theLayoutsMaxLengthSetsTheNumberOfBoxes() {
        // Replacing the filters sets the maximum length, from which the field takes its number of
        // boxes.
        field.filters = arrayOf(InputFilter.LengthFilter(6))
        var complete = false
        field.setOnChangeListener { _, isComplete -> complete = isComplete }

        field.setText("1234")
        assertEquals(false, complete)
        field.setText("123456")
        assertEquals(true, complete)
    }

    @Test
    fun aForwardedClickReachesTheFieldsListener() {
        var clicks = 0
        field.setOnClickListener { clicks++ }
        // The listener is read back and invoked directly, the way another view forwarding its
        // click would reach it.
        field.onClickListener!!.onClick(field)
        assertEquals(1, clicks)
    }

}
