package com.obvaza.app.ui.mati

import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The identity-verification start: an already verified user goes straight to the wait screen
 * (VerificationResultTest runs the SDK for one not yet verified).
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

    @Test
    fun aVerifiedUserGoesStraightToTheWaitScreen() {
        flow.verification("VERIFIED")
        flow.open(R.id.navigation_mati)

        // The wait screen then finds the check verified and shows its success screen.
        flow.awaitDestination(R.id.statusSuccessFragment)
        assertEquals(R.id.verificationStatusFragment, flow.navController.previousBackStackEntry?.destination?.id)
    }
}
