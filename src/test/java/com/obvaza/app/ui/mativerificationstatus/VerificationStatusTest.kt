package com.obvaza.app.ui.mativerificationstatus

import android.widget.Button
import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import com.obvaza.app.ui.mativerificationstatus.status.StatusErrorFragment
import com.obvaza.app.ui.mativerificationstatus.status.StatusSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The identity-check wait screen: it asks the loan API for the check's status until there is a
 * result, then shows the success screen, or the error screen for a rejected check or one that
 * needs review; a cancelled check goes back to the verification start.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationStatusTest {
    private lateinit var flow: HomeFlowKit

    @Before
    fun setUp() {
        flow = HomeFlowKit().signIn()
        flow.launch()
    }

    @After
    fun tearDown() = flow.close()

    @Test
    fun thePendingCheckIsPolledUntilVerifiedThenSuccessGoesHome() {
        flow.verification("NOT_VERIFIED")
        flow.open(R.id.verificationStatusFragment)
        flow.awaitStep("mati-configuration-information-done")
        assertEquals(R.id.verificationStatusFragment, flow.navController.currentDestination?.id)

        flow.verification("VERIFIED")
        flow.awaitDestination(R.id.statusSuccessFragment)

        (flow.screen() as StatusSuccessFragment).binding.button.performClick()
        flow.awaitDestination(R.id.fragmentHome)
    }

    @Test
    fun eachFinalStatusHasItsScreen() {
        for ((status, rejected) in listOf("REJECTED" to true, "REVIEW_NEEDED" to false)) {
            flow.verification(status)
            flow.open(R.id.verificationStatusFragment)
            flow.awaitDestination(R.id.statusErrorFragment)
            assertEquals(status, rejected, (flow.screen() as StatusErrorFragment).binding.status)
        }

        flow.verification("CANCELLED")
        flow.open(R.id.verificationStatusFragment)
        flow.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_info_positive_button).performClick()
        flow.awaitDestination(R.id.navigation_mati)
    }

    /** The status text's FragmentClickListener branch (21) leaves the wait screen for the credit screen. */
    @Test
    fun theStatusTextLeavesForTheCreditScreen() {
        flow.verification("NOT_VERIFIED")
        val screen = flow.open(R.id.verificationStatusFragment) as VerificationStatusFragment

        screen.binding.statusText.performClick()
        flow.awaitDestination(R.id.fragmentHome)
    }
}
