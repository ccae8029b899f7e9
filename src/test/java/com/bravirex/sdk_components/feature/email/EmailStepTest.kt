/*
 * Walks the e-mail step through SdkScreenKit from the address screen to the code screen and on to
 * the phone step, checking each request body as JSON text. The kit's socket always answers
 * email-address-with-confirmation-code processed, the same input name the first request's path
 * carries.
 */
package com.bravirex.sdk_components.feature.email

import android.view.View
import android.widget.EditText
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.SdkScreenKit
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.widget.PassCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E-mail step: the address typed is sent, the code screen opens, and the code typed there is sent
 * with the address; once the socket accepts it, the next step (phone) opens.
 */
@RunWith(RobolectricTestRunner::class)
class EmailStepTest {
    private val kit = SdkScreenKit(
        steps = listOf(EmailVerification(false, 5, 30), SmsUpload(false)),
        socketResult = { SdkScreenKit.processed("email-address-with-confirmation-code") }
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun addressThenCodeAreSentAndThePhoneStepFollows() {
        kit.launch()
        kit.activity.navigation.value.startFirstStep()
        assertTrue(kit.showing(R.id.emailSubmissionFragment))

        kit.activity.findViewById<EditText>(R.id.etEmail).setText("ana@example.com")
        // This is the button's first tap, so no advance of the clock comes before it.
        kit.activity.findViewById<View>(R.id.tvActionPrimary).performClick()
        val send = kit.nextRequest()
        assertEquals("/verifications/${SdkScreenKit.VERIFICATION_ID}/inputs/email-address-with-confirmation-code", send.path)
        val sendBody = send.body.readUtf8()
        // Exact JSON key and value text is matched, so a change in key names or in how the body is
        // serialized breaks this check.
        assertTrue(sendBody, sendBody.contains("\"emailAddress\":\"ana@example.com\""))
        assertTrue(kit.showing(R.id.emailVerificationFragment))

        // Setting enteredCode alone sends the code, with no button tap; the next request read is
        // that send.
        kit.activity.findViewById<PassCodeView>(R.id.pcvPassCode).enteredCode = "7301"
        val verifyBody = kit.nextRequest().body.readUtf8()
        // The verify body holds the code together with the address typed on the first screen, so
        // the address is carried over between the two screens.
        assertTrue(verifyBody, verifyBody.contains("\"confirmationCode\":\"7301\"") && verifyBody.contains("ana@example.com"))
        assertTrue(kit.showing(R.id.phoneInputFragment))
    }
}
