package com.obvaza.app.ui.mati

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentStartMatiBinding
import com.obvaza.app.ui.HomeFlowKit
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The identity-verification start: for a user not yet verified its MetaMap button starts the
 * verification SDK's activity, and coming back from it opens the wait screen; an already verified
 * user goes straight to the wait screen.
 */
@RunWith(RobolectricTestRunner::class)
class MatiTest {
    private lateinit var flow: HomeFlowKit

    @Before
    fun setUp() {
        flow = HomeFlowKit().signIn()
        flow.launch()
    }

    @After
    fun tearDown() = flow.close()

    @Suppress("UNCHECKED_CAST")
    private fun binding(screen: Fragment) = (screen as com.obvaza.app.BaseFragment<FragmentStartMatiBinding>).binding

    @Test
    fun theButtonStartsTheVerificationSdkAndItsEndOpensTheWaitScreen() {
        flow.verification("NOT_VERIFIED")
        val screen = flow.open(R.id.navigation_mati)
        flow.awaitStep("mati-configuration-information-start")

        // The button drops clicks within a second of the clock's start, as it drops double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        binding(screen).btnMati.performClick()
        val started = shadowOf(flow.activity).nextStartedActivityForResult
        assertEquals("com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity", started.intent.component?.className)
        assertEquals("YOUR_METAMAP_CLIENT_ID", started.intent.getStringExtra("ARG_CLIENT_ID"))

        shadowOf(flow.activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        flow.awaitDestination(R.id.verificationStatusFragment)
    }

    @Test
    fun aVerifiedUserGoesStraightToTheWaitScreen() {
        flow.verification("VERIFIED")
        flow.open(R.id.navigation_mati)

        // The wait screen then finds the check verified and shows its success screen.
        flow.awaitDestination(R.id.statusSuccessFragment)
        assertEquals(R.id.verificationStatusFragment, flow.navController.previousBackStackEntry?.destination?.id)
    }
}
