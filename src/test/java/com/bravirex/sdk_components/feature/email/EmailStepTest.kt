package com.bravirex.sdk_components.feature.email

import android.widget.EditText
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import com.bravirex.sdk_components.widget.PassCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E-mail step: an address the service can't deliver to is refused on the address screen; a good
 * one gets a code by e-mail, and the code typed verifies the address and ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class EmailStepTest {
    private val kit = VerificationKit(flow(patterns("email-ownership-validation" to "mandatory")))

    @After
    fun tearDown() = kit.close()

    @Test
    fun undeliverableAddressIsRefusedAndTheMailedCodeVerifiesTheAddress() {
        kit.start().begin()
        kit.await(R.id.emailSubmissionFragment)

        kit.view<EditText>(R.id.etEmail).setText("ana@obvaza.invalid")
        kit.click(R.id.tvActionPrimary)
        val error = kit.view<TextView>(R.id.tvError)
        assertTrue(kit.settle { error.isShown })
        assertEquals(kit.activity.getString(R.string.metamap_error_description_invalid_email), error.text.toString())

        kit.view<EditText>(R.id.etEmail).setText("ana@obvaza.mx")
        kit.click(R.id.tvActionPrimary)
        kit.await(R.id.emailVerificationFragment)
        kit.view<PassCodeView>(R.id.pcvPassCode).enteredCode = kit.vendor.codeFor("ana@obvaza.mx")!!
        kit.await(R.id.verifiedFragment)
    }
}
