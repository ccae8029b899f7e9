package com.bravirex.sdk_components.featue_common.ui.common

import android.app.Activity
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkFlowKit
import com.bravirex.sdk_components.SdkFlowKit.screen
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.metamap_sdk.MetamapSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The flow's end by the person's close: the toolbar's close through the exit screen returns
 * RESULT_CANCELED with the verification's ids (the success's RESULT_OK: VerificationResultTest).
 */
@RunWith(RobolectricTestRunner::class)
class VerificationEndTest {

    /** What the prefetch screen holds once the room was joined. */
    @Before
    fun prefetched() = SdkFlowKit.prefetched()

    @After
    fun clear() = DependencyProvider.prefetchDataHolder.clear()

    private fun launch(): VerificationActivity = SdkFlowKit.launch().also { SdkFlowKit.settle(millis = 500) }

    @Test
    fun closeThenCancelOnTheExitScreenReturnsCancelled() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.ivClose).performClick()
        SdkFlowKit.settle({ activity.screen() is ExitFragment }, 2_000)
        val exit = activity.screen() as ExitFragment

        // "Continue" goes back to the flow; the primary action cancels it.
        exit.requireView().findViewById<android.view.View>(R.id.btnActionContinueToVerification).performClick()
        SdkFlowKit.settle({ activity.screen() !is ExitFragment }, 2_000)
        assertTrue(activity.screen() !is ExitFragment)
        activity.findViewById<android.view.View>(R.id.ivClose).performClick()
        SdkFlowKit.settle({ activity.screen() is ExitFragment }, 2_000)
        (activity.screen() as ExitFragment).requireView().findViewById<android.view.View>(R.id.btnActionPrimary).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("verification-9", shadowOf(activity).resultIntent.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID))
    }
}
