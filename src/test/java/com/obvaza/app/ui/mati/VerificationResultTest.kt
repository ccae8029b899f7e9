package com.obvaza.app.ui.mati

import android.app.Activity
import com.bravirex.metamap_sdk.R as SdkR
import com.bravirex.sdk_components.VerificationKit
import com.obvaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The identity check's result back in the app. */
@RunWith(RobolectricTestRunner::class)
class VerificationResultTest {
    /**
     * The whole check: the button starts the SDK against the verification service's stand-in; the
     * flow's only step (an optional phone) is skipped, and the SDK's success, handed back to the
     * app, opens the wait screen; the service's result reaching the loan API moves it to success.
     */
    @Test
    fun theSdksSuccessOpensTheWaitScreenAndTheVerifiedResultMovesOn() {
        val kit = VerificationKit(VerificationKit.flow(VerificationKit.patterns("phone-ownership-validation" to "sms+optional")))
        try {
            kit.start().begin()
            kit.await(SdkR.id.phoneInputFragment)
            kit.click(SdkR.id.utvSkip)
            kit.await(SdkR.id.verifiedFragment)
            kit.click(SdkR.id.btnActionPrimary)
            assertEquals(Activity.RESULT_OK, kit.handBack())
            kit.app.awaitDestination(R.id.verificationStatusFragment)

            kit.app.verification("VERIFIED")
            kit.app.awaitDestination(R.id.statusSuccessFragment)
        } finally {
            kit.close()
        }
    }
}
