/*
 * Opens the flow's shared error screens straight through the activity's navigation and checks what
 * they show and how they are left. The server error is built the way an upload failure is built:
 * an HTTP code becomes a RequestErrorType, then a media verification error, then screen input data
 * and a destination. The attempts-exhausted screen is checked for ignoring system back and for
 * finishing only on its button. Each test stores the prefetched state first and clears the shared
 * holder afterwards.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkFlowKit
import com.bravirex.sdk_components.SdkFlowKit.screen
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The flow's shared error screens as its steps open them through MetamapNavigation: an upload's
 * server error, and the attempts-exhausted screen that only its button leaves.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorScreensTest {

    @Before
    fun prefetched() = SdkFlowKit.prefetched()

    @After
    fun clear() = DependencyProvider.prefetchDataHolder.clear()

    @Test
    fun serverErrorShowsItsCodeAndEndsTheFlow() {
        val activity = SdkFlowKit.launch().also { SdkFlowKit.settle(millis = 500) }
        // The error is built from HTTP 503 with a null second argument. The screen is expected to
        // put the code in parentheses before the server-error title, for example "(503) " followed
        // by that string.
        val error = RequestErrorType.fromHttpCode(503, null).toMediaVerificationError()
        activity.navigation.value.navigateTo(BaseErrorFragment.createDestination(error.toErrorScreenInputData(activity)))
        SdkFlowKit.settle({ activity.screen() is BaseErrorFragment }, 2_000)

        val view = activity.screen()!!.requireView()
        // The expected title uses the same string resource, so the check holds in whatever locale
        // the test runs.
        assertEquals("(503) " + activity.getString(R.string.metamap_label_server_error_title), view.findViewById<TextView>(R.id.tvErrorTitle).text.toString())
        // There is no settle after this click: the activity must already be finishing, with
        // RESULT_CANCELED, right after the tap.
        view.findViewById<Button>(R.id.btnActionPrimary).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun exhaustedPhoneAttemptsIgnoreBackAndCloseOnTheButton() {
        val activity = SdkFlowKit.launch().also { SdkFlowKit.settle(millis = 500) }
        // The phone-verification variant of the error, whose title is the SMS no-attempts string
        // checked below.
        activity.navigation.value.navigateTo(
            AttemptsExhaustedFragment.createDestination(AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED)
        )
        SdkFlowKit.settle({ activity.screen() is AttemptsExhaustedFragment }, 2_000)

        val view = activity.screen()!!.requireView()
        assertEquals(activity.getString(R.string.metamap_label_sms_check_noattemps), view.findViewById<TextView>(R.id.tvErrorTitle).text.toString())
        // Back goes through the activity's dispatcher. After 200 ms the same screen must still
        // show and the activity must not be finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        SdkFlowKit.settle(millis = 200)
        assertTrue(activity.screen() is AttemptsExhaustedFragment)
        assertFalse(activity.isFinishing)
        // The view was taken before back was pressed; tapping it is valid because the screen
        // stayed, as just asserted.
        view.findViewById<Button>(R.id.btnActionPrimary).performClick()
        assertTrue(activity.isFinishing)
    }
}
