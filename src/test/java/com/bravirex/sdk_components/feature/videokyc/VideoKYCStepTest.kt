package com.bravirex.sdk_components.feature.videokyc

import android.Manifest
import android.os.Looper
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.InternalStorageShadow
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Video KYC step: the rationale's pages, then the recording of the agreement (stopped once the
 * minimum time has passed), its preview, and the upload to the media host; the flow then ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InternalStorageShadow::class])
class VideoKYCStepTest {
    private val kit = VerificationKit(
        flow(patterns("video-agreement-validation" to true),
            ""","videoAgreement":{"script":"I, the customer, agree to the loan contract.","textMatching":0.6,"language":"en"}""")
    )

    @After
    fun tearDown() = kit.close()

    /** A tap on [button] of the rationale page shown now. */
    private fun page(button: Int) {
        val page = kit.screen!!.childFragmentManager.fragments.single { it.isResumed }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.requireView().findViewById<View>(button).performClick()
        kit.settle(1_000)
    }

    @Test
    fun agreementRecordedIsUploadedAndTheFlowEnds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        kit.start().begin()
        kit.await(R.id.videoKYCRationaleFragment)
        page(R.id.btnActionSecondary)
        page(R.id.btnActionSecondary)
        page(R.id.btnActionPrimary)
        kit.await(R.id.videoKYCCamera)

        kit.click(R.id.ivActionPrimary)
        assertTrue(kit.settle { kit.view<View>(R.id.iBStop).isShown })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        kit.click(R.id.iBStop)
        kit.await(R.id.videoKYCPreview)

        kit.click(R.id.ivUpload)
        kit.await(R.id.verifiedFragment)
    }
}
